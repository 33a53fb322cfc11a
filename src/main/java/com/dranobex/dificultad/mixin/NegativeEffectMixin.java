/*
 * Once the world's day total reaches 24, harmful timed effects on server players last half again
 * as long. The effect argument is replaced at the start of addEffect. Effects from a
 * GuardianRealidad source keep their duration, as do instantaneous, infinite, non-harmful effects
 * and effects on anything that isn't a server player.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.DatosMundo;
import com.dranobex.dificultad.entity.GuardianRealidad;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(LivingEntity.class)
public abstract class NegativeEffectMixin {
    @ModifyVariable(method = "addEffect(Lnet/minecraft/world/effect/MobEffectInstance;Lnet/minecraft/world/entity/Entity;)Z",
            at = @At("HEAD"), argsOnly = true)
    private MobEffectInstance dificultad$duration(MobEffectInstance effect, MobEffectInstance original, Entity source) {
        // This is checked before the player test, so effects from this source are never scaled.
        if (source instanceof GuardianRealidad) return effect;
        if ((Object) this instanceof ServerPlayer player
                && DatosMundo.get(player.level()).getDiasTotales() >= 24
                && effect.getEffect().value().getCategory() == MobEffectCategory.HARMFUL
                && !effect.getEffect().value().isInstantaneous() && !effect.isInfiniteDuration()) {
            // For example, a harmful effect of 200 ticks becomes 300 ticks.
            return effect.withScaledDuration(1.5F);
        }
        return effect;
    }
}
