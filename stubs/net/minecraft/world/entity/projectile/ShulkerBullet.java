// Stand-in for Minecraft: the shulker's bullet.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class ShulkerBullet extends Projectile {
    public ShulkerBullet(EntityType<? extends ShulkerBullet> type, Level level) { super(type, level); }

    /**
     * Takes no target, so never homes, unlike Minecraft.
     */
    public ShulkerBullet(Level level, LivingEntity shooter) {
        this(EntityTypes.SHULKER_BULLET, level);
        setOwner(shooter);
        setPos(shooter.getX(), shooter.getY(), shooter.getZ());
    }
}
