// Stand-in for Minecraft: makes damage sources from the server's damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;

public class DamageSources {
    private final Registry<DamageType> types;

    public DamageSources(Registry<DamageType> types) { this.types = types; }

    public DamageSource source(ResourceKey<DamageType> key) { return source(key, null, null); }
    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(types.getOrThrow(key), direct, causing); }

    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource magic() { return source(DamageTypes.MAGIC); }
    public DamageSource drown() { return source(DamageTypes.DROWN); }
    public DamageSource onFire() { return source(DamageTypes.ON_FIRE); }
    /**
     * Always uses EXPLOSION; Minecraft picks PLAYER_EXPLOSION when both entities are given.
     */
    public DamageSource explosion(Entity direct, Entity causing) { return source(DamageTypes.EXPLOSION, direct, causing); }
}
