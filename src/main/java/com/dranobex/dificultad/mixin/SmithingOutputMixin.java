/*
 * Stops a server-side player from taking a smithing table's result when BloqueoRecetas.permitido
 * rejects the result item for that player's level. Other menus, non-server players and an empty
 * result fall through to the normal pickup check.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.BloqueoRecetas;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.SmithingMenu;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemCombinerMenu.class)
public abstract class SmithingOutputMixin {
    /**
     * Shadows the menu's result container; the check below reads only its slot 0.
     */
    @Shadow @Final protected ResultContainer resultSlots;

    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void dificultad$herreria(Player jugador, boolean tieneResultado, CallbackInfoReturnable<Boolean> cir) {
        // The mixin covers every ItemCombinerMenu, so the instanceof test limits it to smithing;
        // the cast through Object is needed because the mixin class itself is not a SmithingMenu.
        if ((Object) this instanceof SmithingMenu && jugador instanceof ServerPlayer sp) {
            // An empty result skips the lookup. Setting false cancels the original method, while
            // leaving the callback alone keeps the game's own answer.
            if (!resultSlots.getItem(0).isEmpty() && !BloqueoRecetas.permitido(resultSlots.getItem(0).getItem(), sp.level())) cir.setReturnValue(false);
        }
    }
}
