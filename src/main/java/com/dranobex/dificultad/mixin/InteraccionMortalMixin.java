/*
 * Hooks the no-item use of doors, buttons and levers. Each successful server-side use calls
 * ReglasNuevas.alInteractuar with the player. The injection sits at RETURN, after vanilla has
 * handled the block, and fires only when the returned result consumes the action.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.ReglasNuevas;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Usar puertas, botones y palancas aplica las reglas de interacción al jugador. */
@Mixin({DoorBlock.class, ButtonBlock.class, LeverBlock.class})
public abstract class InteraccionMortalMixin {
    // One mixin targets three block classes, so each of them must have a useWithoutItem with this
    // parameter list for the injection to apply.
    @Inject(method = "useWithoutItem", at = @At("RETURN"))
    private void dificultad$precio(BlockState estado, Level nivel, BlockPos posicion,
                                   Player jugador, BlockHitResult impacto,
                                   CallbackInfoReturnable<InteractionResult> cir) {
        // Results that don't consume the action are ignored, so a rejected use triggers nothing.
        if (jugador instanceof ServerPlayer server && cir.getReturnValue().consumesAction()) {
            ReglasNuevas.alInteractuar(server);
        }
    }
}
