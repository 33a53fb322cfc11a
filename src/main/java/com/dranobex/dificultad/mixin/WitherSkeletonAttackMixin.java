/*
 * Gives wither skeleton melee hits a chance to slow the target once the world reaches day 25.
 * After a successful hit on a living entity, a 20% roll applies Slowness. GuardianRealidad
 * instances are excluded.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.DatosMundo;
import com.dranobex.dificultad.entity.GuardianRealidad;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WitherSkeleton.class)
public abstract class WitherSkeletonAttackMixin {
    /**
     * RETURN lets the check see whether the hit landed; getReturnValueZ reads that boolean result
     * unboxed.
     */
    @Inject(method = "doHurtTarget", at = @At("RETURN"))
    private void dificultad$slowness(ServerLevel nivel, Entity objetivo, CallbackInfoReturnable<Boolean> cir) {
        WitherSkeleton self = (WitherSkeleton)(Object)this;
        if (self instanceof GuardianRealidad || !cir.getReturnValueZ() || !(objetivo instanceof LivingEntity living)) return;
        // nextFloat yields values in [0,1), so values under 0.20 give one chance in five; the roll
        // is only made from day 25 on.
        if (DatosMundo.get(nivel).getDiasTotales() >= 25 && self.getRandom().nextFloat() < 0.20F) {
            // 6 * 20 ticks is six seconds at twenty ticks per second. Amplifier 1 is Slowness II,
            // and passing self records the skeleton as the effect's source.
            living.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 6 * 20, 1), self);
        }
    }
}
