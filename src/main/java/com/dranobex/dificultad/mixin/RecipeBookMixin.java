/*
 * Keeps locked recipes out of each player's server recipe book. Every batch passed to addRecipes
 * is filtered through the recipe-lock check for the player's level before vanilla stores it. The
 * lock state is also synced to the player at the start of sendInitialRecipeBook, before the
 * initial book is sent.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.BloqueoRecetas;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** El libro de recetas no puede revelar recetas bloqueadas. */
@Mixin(ServerRecipeBook.class)
public abstract class RecipeBookMixin {
    @ModifyVariable(method = "addRecipes", at = @At("HEAD"), argsOnly = true)
    private Collection<RecipeHolder<?>> dificultad$desbloquear(Collection<RecipeHolder<?>> recetas,
                                                               Collection<RecipeHolder<?>> originales,
                                                               ServerPlayer jugador) {
        // Builds a new list instead of editing the caller's collection; if every recipe is locked,
        // vanilla receives an empty list and adds nothing.
        return recetas.stream().filter(r -> BloqueoRecetas.permitida(r, jugador.level())).toList();
    }

    @Inject(method = "sendInitialRecipeBook", at = @At("HEAD"))
    private void dificultad$libroInicial(ServerPlayer jugador, CallbackInfo cb) {
        // Runs at HEAD, so the sync happens before vanilla builds the initial book for this
        // player.
        BloqueoRecetas.sincronizar(jugador, true);
    }
}
