// Stand-in for Minecraft: an animal that can be put in love mode to breed.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Animal extends Mob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAnimalAttributes() { return createMobAttributes(); }

    /**
     * The player is ignored here; Minecraft also records them as the love cause.
     */
    public void setInLove(Player player) { inLove = 600; }
    public boolean isInLove() { return inLove > 0; }

    @Override public void aiStep() {
        super.aiStep();
        if (inLove > 0) inLove--;
    }
}
