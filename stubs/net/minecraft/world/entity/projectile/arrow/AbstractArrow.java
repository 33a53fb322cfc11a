// Stand-in for Minecraft: an arrow; on hitting an entity it deals its damage, then its after-hit effects.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Projectile {
    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    public void onHitEntity(Entity target) {
        if (target.hurtServer((ServerLevel) level(), damageSources().source(DamageTypes.ARROW, this, getOwner()), 2.0F) && target instanceof LivingEntity living) doPostHurtEffects(living);
        discard();
    }

    protected void doPostHurtEffects(LivingEntity target) {}
}
