/*
 * From the SHULKERS day onwards, cuts the shulker's time between shots to 70 %. The attack goal's
 * attackTime counter is scaled when the goal starts, and again each time tick schedules the next
 * shot. The shadowed owning shulker is used to read its level and the world's day total.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.DatosMundo;
import com.dranobex.dificultad.DiasDificultad;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Shulker;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Día 24: la recarga del shulker dura el 70 % del tiempo, sin alterar trayectoria ni daño. */
@Mixin(targets = "net.minecraft.world.entity.monster.Shulker$ShulkerAttackGoal")
public abstract class ShulkerAttackMixin {
    @Shadow @Final private Shulker this$0;
    @Shadow private int attackTime;

    @Inject(method = "start", at = @At("TAIL"))
    private void dificultad$inicio(CallbackInfo cb) {
        // Scales the first delay set when the goal starts.
        reducir();
    }

    /**
     * Se ejecuta tras la segunda asignación de attackTime en tick, cuando se
     * programa la siguiente carga.
     */
    @Inject(method = "tick",
            at = @At(value = "FIELD",
                    target = "Lnet/minecraft/world/entity/monster/Shulker$ShulkerAttackGoal;attackTime:I",
                    opcode = Opcodes.PUTFIELD, ordinal = 1, shift = At.Shift.AFTER))
    private void dificultad$recarga(CallbackInfo cb) {
        // Scales the fresh delay just written, before any tick counts it down.
        reducir();
    }

    private void reducir() {
        if (this$0.level() instanceof ServerLevel level
                && DatosMundo.get(level).getDiasTotales() >= DiasDificultad.SHULKERS) {
            // Rounds up and never goes below 1. For example, 20 ticks becomes ceil(14.0) = 14, and
            // 1 stays at 1.
            attackTime = Math.max(1, (int) Math.ceil(attackTime * 0.7));
        }
    }
}
