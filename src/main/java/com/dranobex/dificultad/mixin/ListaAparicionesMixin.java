/*
 * Replaces the weighted candidate list that natural spawning draws from for a category at a
 * position with the list AparicionesDificultad.ampliar builds from it, given the level so the
 * result can depend on it.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.AparicionesDificultad;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.MobSpawnSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** La aparición natural elige de la lista que amplía AparicionesDificultad. */
@Mixin(NaturalSpawner.class)
public abstract class ListaAparicionesMixin {
    /**
     * RETURN gives access to the vanilla list already built; cancellable is required for
     * setReturnValue to be allowed.
     */
    @Inject(method = "mobsAt", at = @At("RETURN"), cancellable = true)
    private static void dificultad$ampliar(ServerLevel nivel, MobCategory categoria, BlockPos pos,
                                           CallbackInfoReturnable<WeightedList<MobSpawnSettings.SpawnerData>> cir) {
        cir.setReturnValue(AparicionesDificultad.ampliar(nivel, categoria, cir.getReturnValue()));
    }
}
