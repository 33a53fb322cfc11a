/*
 * Asks EventosJuego.cancelarCrecimiento on every random tick of a crop block and, when it answers
 * true, cancels the whole vanilla randomTick, so the crop skips that tick entirely.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.EventosJuego;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Día 5: parte del crecimiento de las cosechas se cancela. */
@Mixin(CropBlock.class)
public abstract class CrecimientoCultivoMixin {
    /**
     * HEAD plus cancellable lets the check run and stop the method before any vanilla growth code
     * executes.
     */
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void dificultad$crecimiento(BlockState estado, ServerLevel nivel, BlockPos pos, RandomSource azar, CallbackInfo cb) {
        if (EventosJuego.cancelarCrecimiento(nivel)) cb.cancel();
    }
}
