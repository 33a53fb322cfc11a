/*
 * Gives each entity its own CompoundTag, reached through the DatosEntidad interface, and keeps it
 * in the entity's saved NBT under the key DificultadDatos. Both saving and loading work on copies,
 * so the live tag and the saved tag are never the same object.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.DatosEntidad;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Datos propios de la mod en cada entidad, jugadores incluidos, guardados y cargados con ella. */
@Mixin(Entity.class)
public abstract class DatosEntidadMixin implements DatosEntidad {
    @Unique private CompoundTag dificultad$datos = new CompoundTag();

    @Override
    public CompoundTag dificultad$getDatos() {
        return dificultad$datos;
    }

    @Inject(method = "saveWithoutId", at = @At("HEAD"))
    private void dificultad$guardar(CompoundTag tag, CallbackInfoReturnable<CompoundTag> cir) {
        tag.put("DificultadDatos", dificultad$datos.copy());
    }

    @Inject(method = "load", at = @At("TAIL"))
    private void dificultad$cargar(CompoundTag tag, CallbackInfo cb) {
        // getCompoundOrEmpty lets an entity saved without the key load with an empty tag instead
        // of failing.
        dificultad$datos = tag.getCompoundOrEmpty("DificultadDatos").copy();
    }
}
