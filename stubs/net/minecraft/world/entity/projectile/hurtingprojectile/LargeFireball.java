// Stand-in for Minecraft: the ghast's fireball.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LargeFireball extends Projectile {
    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); }

    /**
     * Ignores movement and explosionPower, which Minecraft uses for flight and blast.
     */
    public LargeFireball(Level level, LivingEntity owner, Vec3 movement, int explosionPower) {
        this(EntityTypes.FIREBALL, level);
        setOwner(owner);
        setPos(owner.getX(), owner.getEyeY(), owner.getZ());
    }
}
