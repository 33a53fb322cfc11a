// Stand-in for Minecraft: the shulker, which fires a bullet at its target on each reload.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.level.Level;

public class Shulker extends Mob {
    private final ShulkerAttackGoal attackGoal = new ShulkerAttackGoal();
    private boolean attacking;

    public Shulker(EntityType<? extends Shulker> type, Level level) { super(type, level); }

    @Override public void aiStep() {
        super.aiStep();
        if (getTarget() == null) {
            attacking = false;
        } else {
            if (!attacking) attackGoal.start();
            attacking = true;
            attackGoal.tick();
        }
    }

    class ShulkerAttackGoal {
        private int attackTime;

        public void start() { attackTime = 20; }

        public void tick() {
            --attackTime;
            // No distance check here; Minecraft fires only at a target within 20 blocks.
            if (attackTime <= 0) {
                attackTime = 20 + getRandom().nextInt(10) * 20 / 2;
                Shulker.this.level().addFreshEntity(new ShulkerBullet(Shulker.this.level(), Shulker.this));
            }
        }
    }
}
