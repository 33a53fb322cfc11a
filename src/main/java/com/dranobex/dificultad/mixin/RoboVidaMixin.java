/*
 * Detects when a player really loses health or absorption from a hit, then passes the player and
 * damage source to ReglasNuevas.alGolpearJugador. Health plus absorption is stored in a
 * per-instance field at the start of actuallyHurt and compared at its return, so hits that change
 * neither value don't trigger the rule.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.ReglasNuevas;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class RoboVidaMixin {
    /**
     * Only meaningful between the two injections of one actuallyHurt call; each call overwrites
     * it.
     */
    @Unique private float dificultad$saludAntesGolpe;

    @Inject(method = "actuallyHurt", at = @At("HEAD"))
    private void dificultad$antes(ServerLevel nivel, DamageSource fuente, float cantidad, CallbackInfo cb) {
        Player self = (Player) (Object) this;
        dificultad$saludAntesGolpe = self.getHealth() + self.getAbsorptionAmount();
    }

    @Inject(method = "actuallyHurt", at = @At("RETURN"))
    private void dificultad$despues(ServerLevel nivel, DamageSource fuente, float cantidad, CallbackInfo cb) {
        Player self = (Player) (Object) this;
        // For example, 20 health and 4 absorption before the hit and 20 and 0 after gives 20 < 24,
        // so the rule fires.
        if (self instanceof ServerPlayer server && self.getHealth() + self.getAbsorptionAmount() < dificultad$saludAntesGolpe) {
            ReglasNuevas.alGolpearJugador(server, fuente);
        }
    }
}
