/*
 * Blocks taking an output item when the recipe-lock check says that item isn't allowed in the
 * player's level. This covers crafting result slots and the smithing table's result container. The
 * hook runs at the start of mayPickup and forces false; in every other case the vanilla logic
 * decides.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.BloqueoRecetas;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmithingMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Impide recoger resultados bloqueados de la mesa de crafteo y de la herrería. */
@Mixin(Slot.class)
public abstract class CraftingOutputMixin {
    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void dificultad$resultado(Player jugador, CallbackInfoReturnable<Boolean> cir) {
        Slot slot = (Slot) (Object) this;
        // Smithing output is recognized by the open menu being a SmithingMenu and the slot's
        // container being a ResultContainer, not by the slot's class.
        boolean salida = slot instanceof ResultSlot
                || (jugador.containerMenu instanceof SmithingMenu && slot.container instanceof ResultContainer);
        // The lock is only checked for a server player with a non-empty result, so client-side
        // prediction and empty slots fall through to vanilla.
        if (salida && jugador instanceof ServerPlayer server
                && !slot.getItem().isEmpty() && !BloqueoRecetas.permitido(slot.getItem().getItem(), server.level())) {
            cir.setReturnValue(false);
        }
    }
}
