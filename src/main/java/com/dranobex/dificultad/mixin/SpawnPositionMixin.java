/*
 * Loosens natural spawning as the world's day count rises. From day 6, a mob standing over water
 * or bedrock passes the position check, and from day 18 any Monster does, bypassing the game's own
 * tests in that method. GuardianRealidad mobs and all other cases keep the normal result.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.DatosMundo;
import com.dranobex.dificultad.entity.GuardianRealidad;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NaturalSpawner.class)
public abstract class SpawnPositionMixin {
    @Inject(method = "isValidPositionForMob", at = @At("HEAD"), cancellable = true)
    private static void dificultad$position(ServerLevel nivel, Mob mob, double distanciaAlCuadrado, CallbackInfoReturnable<Boolean> cir) {
        if (mob instanceof GuardianRealidad) return;
        int dia = DatosMundo.get(nivel).getDiasTotales();
        // Reads the block under the mob's feet, not the one it occupies.
        BlockState suelo = nivel.getBlockState(mob.blockPosition().below());
        // && binds tighter than ||. On day 10, a zombie over stone fails both halves and gets the
        // normal check; on day 18, it passes anywhere.
        if (dia >= 6 && (suelo.is(Blocks.WATER) || suelo.is(Blocks.BEDROCK)) || dia >= 18 && mob instanceof Monster) {
            cir.setReturnValue(true);
        }
    }
}
