// Stand-in for Minecraft: the enderman.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class EnderMan extends Monster {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) { super(type, level); }

    /**
     * Minecraft also sets follow range 64 and step height 1.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createMonsterAttributes().add(Attributes.MAX_HEALTH, 40.0).add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.ATTACK_DAMAGE, 7.0);
    }
}
