/*
 * From the ANIMALES_Y_EQUIPO day onwards, stops happy ghasts from healing continuously by
 * rewriting the amount passed to heal inside continuousHeal. Before that day, and on the client,
 * the original amount is kept.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.DatosMundo;
import com.dranobex.dificultad.DiasDificultad;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/** Día 29: se anula la curación continua del Happy Ghast. */
@Mixin(HappyGhast.class)
public abstract class HappyGhastRegenMixin {
    @ModifyArg(method = "continuousHeal",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/animal/happyghast/HappyGhast;heal(F)V"),
            index = 0)
    private float dificultad$sinRegeneracion(float amount) {
        HappyGhast self = (HappyGhast) (Object) this;
        // For example, with the day total at or past the threshold, a heal of 1.0F becomes
        // heal(0.0F).
        return self.level() instanceof ServerLevel level && DatosMundo.get(level).getDiasTotales() >= DiasDificultad.ANIMALES_Y_EQUIPO
                ? 0.0F : amount;
    }
}
