/*
 * When an arrow shot by an EsqueletoIntercambio hits a server-side player, the player and the
 * shooter are handed to MobsAvanzados.intercambiar after the arrow's normal hit effects have run.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.MobsAvanzados;
import com.dranobex.dificultad.entity.EsqueletoIntercambio;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public abstract class SwapArrowMixin {
    /**
     * TAIL runs after the game's post-hit effects, so the exchange comes last.
     */
    @Inject(method = "doPostHurtEffects", at = @At("TAIL"))
    private void dificultad$intercambio(LivingEntity victima, CallbackInfo ci) {
        // Non-player victims and arrows with any other owner are ignored; a null owner fails the
        // instanceof test.
        if (victima instanceof ServerPlayer jugador && ((AbstractArrow)(Object)this).getOwner() instanceof EsqueletoIntercambio esqueleto) {
            MobsAvanzados.intercambiar(jugador, esqueleto);
        }
    }
}
