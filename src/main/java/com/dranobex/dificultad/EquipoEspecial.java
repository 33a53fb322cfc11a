/*
 * Equips a mob with a four-piece armour set, builds enchanted item stacks and applies endless
 * potion effects. The diamond and iron helpers pass fixed sets to the shared armour method.
 */
package com.dranobex.dificultad;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

public final class EquipoEspecial {
    private EquipoEspecial() {}

    /**
     * Expects at least four items, ordered head, chest, legs, feet, or indexing fails. Each piece
     * gets a drop chance of 0, so it never drops on death. Loot pickup is turned off afterwards.
     */
    public static void armadura(Mob mob, Item... piezas) {
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (int i = 0; i < slots.length; i++) {
            mob.setItemSlot(slots[i], new ItemStack(piezas[i]));
            mob.setDropChance(slots[i], 0.0F);
        }
        mob.setCanPickUpLoot(false);
    }

    public static void diamante(Mob mob) {
        armadura(mob, Items.DIAMOND_HELMET, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_LEGGINGS, Items.DIAMOND_BOOTS);
    }

    public static void hierro(Mob mob) {
        armadura(mob, Items.IRON_HELMET, Items.IRON_CHESTPLATE, Items.IRON_LEGGINGS, Items.IRON_BOOTS);
    }

    /**
     * The stack is enchanted only on a server level. Elsewhere it comes back plain. getOrThrow
     * throws if the key is missing from the enchantment registry.
     */
    public static ItemStack encantado(Mob mob, Item item, ResourceKey<Enchantment> tipo, int nivel) {
        ItemStack stack = new ItemStack(item);
        if (mob.level() instanceof ServerLevel server) {
            stack.enchant(server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(tipo), nivel);
        }
        return stack;
    }

    public static void efecto(Mob mob, Holder<MobEffect> efecto, int nivel) {
        // A duration of -1 is the infinite duration of MobEffectInstance. nivel is the amplifier,
        // so 0 means level I.
        mob.addEffect(new MobEffectInstance(efecto, -1, nivel));
    }
}
