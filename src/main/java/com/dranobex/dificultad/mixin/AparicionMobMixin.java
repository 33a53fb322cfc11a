package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.DatosEntidad;
import com.dranobex.dificultad.EventosJuego;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Al finalizar la aparición de un mob: progresión del día y marca para permitirSpawn. */
@Mixin(Mob.class)
public abstract class AparicionMobMixin {
    @Inject(method = "finalizeSpawn", at = @At("HEAD"))
    private void dificultad$aparicion(ServerLevelAccessor nivel, DifficultyInstance dificultad, EntitySpawnReason razon,
                                      SpawnGroupData grupo, CallbackInfoReturnable<SpawnGroupData> cir) {
        Mob self = (Mob) (Object) this;
        // permitirSpawn reads the flag as finalized when the mob is added, and removes it.
        DatosEntidad.get(self).putBoolean("dificultad_pending_spawn", true);
        EventosJuego.alAparecerMonstruo(self, nivel.getLevel());
    }
}
