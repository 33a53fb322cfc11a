// Stand-in for Minecraft: the wither.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class WitherBoss extends Monster {
    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) { super(type, level); }

    /**
     * Minecraft also sets speed, flying speed, follow range and armor.
     */
    public static AttributeSupplier.Builder createAttributes() { return createMonsterAttributes().add(Attributes.MAX_HEALTH, 300.0); }
}
