// Stand-in for Minecraft: the happy ghast, which heals a little every second.
package net.minecraft.world.entity.animal.happyghast;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class HappyGhast extends Animal {
    public HappyGhast(EntityType<? extends HappyGhast> type, Level level) { super(type, level); }

    @Override public void aiStep() {
        super.aiStep();
        if (isAlive() && getHealth() < getMaxHealth() && tickCount % 20 == 0) continuousHeal();
    }

    private void continuousHeal() { heal(1.0F); }
}
