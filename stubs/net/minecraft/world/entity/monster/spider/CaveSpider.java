// Stand-in for Minecraft: the cave spider.
package net.minecraft.world.entity.monster.spider;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

/**
 * Gives no poison on hit, unlike Minecraft.
 */
public class CaveSpider extends Spider {
    public CaveSpider(EntityType<? extends CaveSpider> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createCaveSpider() { return createAttributes().add(Attributes.MAX_HEALTH, 12.0); }
}
