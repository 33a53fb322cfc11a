/*
 * Routes three LivingEntity paths through EventosJuego: the amount given to hurtServer and to heal
 * is replaced at HEAD by what alRecibirDano or alCurarse returns, and tickEntidades runs after
 * every tick.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.EventosJuego;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** El daño, la curación y el tick de toda entidad viva pasan por EventosJuego. */
@Mixin(LivingEntity.class)
public abstract class EntidadVivaMixin {
    /**
     * argsOnly with a float target matches the amount parameter, so the returned value is the only
     * amount the rest of hurtServer ever sees; the source is passed along so the rule can depend
     * on the cause.
     */
    @ModifyVariable(method = "hurtServer", at = @At("HEAD"), argsOnly = true)
    private float dificultad$dano(float cantidad, ServerLevel nivel, DamageSource fuente, float original) {
        return EventosJuego.alRecibirDano((LivingEntity) (Object) this, fuente, cantidad);
    }

    @ModifyVariable(method = "heal", at = @At("HEAD"), argsOnly = true)
    private float dificultad$curacion(float cantidad, float original) {
        return EventosJuego.alCurarse((LivingEntity) (Object) this, cantidad);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void dificultad$tick(CallbackInfo cb) {
        EventosJuego.tickEntidades((LivingEntity) (Object) this);
    }
}
