// Stand-in for Minecraft: a status effect.
package net.minecraft.world.effect;

/**
 * Takes an instant flag where the game's constructor takes a colour.
 */
public class MobEffect {
    private final MobEffectCategory category;
    private final boolean instantaneous;

    public MobEffect(MobEffectCategory category, boolean instantaneous) {
        this.category = category;
        this.instantaneous = instantaneous;
    }

    public MobEffectCategory getCategory() { return category; }
    public boolean isInstantaneous() { return instantaneous; }
}
