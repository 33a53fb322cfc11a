/*
 * Forwards two item stack events to EventosJuego: any living entity finishing the use of an item,
 * and a player crafting an item. Both hooks run at HEAD, before vanilla processes the stack, and
 * pass along the stack itself.
 */
package com.dranobex.dificultad.mixin;

import com.dranobex.dificultad.EventosJuego;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
    /**
     * finishUsingItem also fires for other timed uses, not only eating, so alComer receives those
     * too.
     */
    @Inject(method = "finishUsingItem", at = @At("HEAD"))
    private void dificultad$eat(Level level, LivingEntity entity, CallbackInfoReturnable<ItemStack> cir) {
        EventosJuego.alComer(entity, (ItemStack) (Object) this);
    }

    @Inject(method = "onCraftedBy", at = @At("HEAD"))
    private void dificultad$craft(Player player, int amount, CallbackInfo cb) {
        EventosJuego.alCraftear(player, (ItemStack) (Object) this);
    }
}
