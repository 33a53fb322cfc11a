package com.dranobex.dificultad.mixin;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.monster.Creeper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Radio de explosión, mecha y carga del creeper para ProgresionDificultad. */
@Mixin(Creeper.class)
public interface CreeperAccessor {
    @Accessor("explosionRadius")
    int dificultad$getExplosionRadius();

    @Accessor("explosionRadius")
    void dificultad$setExplosionRadius(int radio);

    @Accessor("maxSwell")
    int dificultad$getMaxSwell();

    @Accessor("maxSwell")
    void dificultad$setMaxSwell(int mecha);

    /** The key of the creeper's charged flag, set with getEntityData().set(key, true). */
    @Accessor("DATA_IS_POWERED")
    static EntityDataAccessor<Boolean> dificultad$poweredKey() {
        throw new AssertionError();
    }
}
