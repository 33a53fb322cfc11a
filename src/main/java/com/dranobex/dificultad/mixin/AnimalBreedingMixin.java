/*
 * Once the world's total day count reaches the ANIMALES_Y_EQUIPO threshold, breeding animals need
 * two feeds from a player. The first feed sets a flag in the entity's extra data, shows a 1/2
 * message and cancels setInLove. The second feed removes the flag and lets vanilla continue, so
 * the next pair of feeds starts over.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.DatosEntidad;
import com.dranobex.dificultad.DatosMundo;
import com.dranobex.dificultad.DiasDificultad;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Día 29: hacen falta dos alimentos para que el animal entre en amor.
 */
@Mixin(Animal.class)
public abstract class AnimalBreedingMixin {
    @Inject(method = "setInLove", at = @At("HEAD"), cancellable = true)
    private void dificultad$dosAlimentos(Player player, CallbackInfo cb) {
        Animal self = (Animal) (Object) this;
        // In these cases vanilla runs unchanged: when no player is given, when the player is in
        // creative mode, on the client, or before the threshold day.
        if (player == null || player.isCreative()
                || !(self.level() instanceof ServerLevel level)
                || DatosMundo.get(level).getDiasTotales() < DiasDificultad.ANIMALES_Y_EQUIPO) return;
        CompoundTag data = DatosEntidad.get(self);
        if (!data.getBooleanOr("PrimeraComidaCrianza", false)) {
            data.putBoolean("PrimeraComidaCrianza", true);
            player.sendOverlayMessage(Component.literal("§eNecesita otro alimento para reproducirse (1/2)."));
            cb.cancel();
        } else {
            // Removing the flag, rather than setting it to false, leaves the entity data as it was
            // before the first feed.
            data.remove("PrimeraComidaCrianza");
        }
    }
}
