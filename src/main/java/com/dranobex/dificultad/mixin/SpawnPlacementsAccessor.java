/*
 * Exposes the static SpawnPlacements.register as an invoker so placement rules can be registered
 * for mob types from outside that class.
 */
package com.dranobex.dificultad.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Registro de las reglas de aparición de las entidades de la mod. */
@Mixin(SpawnPlacements.class)
public interface SpawnPlacementsAccessor {
    @Invoker("register")
    static <T extends Mob> void dificultad$register(EntityType<T> tipo, SpawnPlacementType colocacion,
                                                   Heightmap.Types altura, SpawnPlacements.SpawnPredicate<T> regla) {
        // Mixin replaces this body with the call to register; the AssertionError is reached only
        // if the mixin was never applied.
        throw new AssertionError();
    }
}
