// Stand-in for Minecraft: an item kind and its properties.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.equipment.*;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    private final int maxDamage;
    private final FoodProperties food;
    private final boolean fireResistant;

    public Item(Properties properties) {
        if (properties.id == null) throw new NullPointerException("Item id not set");
        maxDamage = properties.maxDamage;
        food = properties.food;
        fireResistant = properties.fireResistant;
    }

    @Override public Item asItem() { return this; }
    public int getMaxDamage() { return maxDamage; }

    /** Food is eaten up, except by creative players. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (food != null && !(entity instanceof Player player && player.isCreative())) stack.shrink(1);
        return stack;
    }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxDamage;
        private FoodProperties food;
        private boolean fireResistant;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        /**
         * The size is dropped; Minecraft sets the item's max stack size from it.
         */
        public Properties stacksTo(int size) { return this; }
        public Properties durability(int damage) { maxDamage = damage; return this; }
        public Properties fireResistant() { fireResistant = true; return this; }
        public Properties food(FoodProperties food) { this.food = food; return this; }
        /**
         * Sets only durability; Minecraft also adds armour attributes and an equippable slot.
         */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) { return durability(type.getDurability(material.durability())); }
        /**
         * The value is dropped; Minecraft stores it on the item.
         */
        public <T> Properties component(DataComponentType<T> type, T value) { return this; }
    }
}
