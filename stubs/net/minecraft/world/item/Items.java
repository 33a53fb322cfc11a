// Stand-in for Minecraft: the vanilla items the mod, its recipes and its mobs use.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.equipment.ArmorType;

public final class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item IRON_HELMET = armour("iron_helmet", 15, ArmorType.HELMET);
    public static final Item IRON_CHESTPLATE = armour("iron_chestplate", 15, ArmorType.CHESTPLATE);
    public static final Item IRON_LEGGINGS = armour("iron_leggings", 15, ArmorType.LEGGINGS);
    public static final Item IRON_BOOTS = armour("iron_boots", 15, ArmorType.BOOTS);
    public static final Item GOLDEN_HELMET = armour("golden_helmet", 7, ArmorType.HELMET);
    public static final Item GOLDEN_CHESTPLATE = armour("golden_chestplate", 7, ArmorType.CHESTPLATE);
    public static final Item GOLDEN_LEGGINGS = armour("golden_leggings", 7, ArmorType.LEGGINGS);
    public static final Item GOLDEN_BOOTS = armour("golden_boots", 7, ArmorType.BOOTS);
    public static final Item DIAMOND_HELMET = armour("diamond_helmet", 33, ArmorType.HELMET);
    public static final Item DIAMOND_CHESTPLATE = armour("diamond_chestplate", 33, ArmorType.CHESTPLATE);
    public static final Item DIAMOND_LEGGINGS = armour("diamond_leggings", 33, ArmorType.LEGGINGS);
    public static final Item DIAMOND_BOOTS = armour("diamond_boots", 33, ArmorType.BOOTS);
    /**
     * The four netherite armour pieces and the sword below are not fire resistant here, unlike
     * Minecraft's.
     */
    public static final Item NETHERITE_HELMET = armour("netherite_helmet", 37, ArmorType.HELMET);
    public static final Item NETHERITE_CHESTPLATE = armour("netherite_chestplate", 37, ArmorType.CHESTPLATE);
    public static final Item NETHERITE_LEGGINGS = armour("netherite_leggings", 37, ArmorType.LEGGINGS);
    public static final Item NETHERITE_BOOTS = armour("netherite_boots", 37, ArmorType.BOOTS);
    public static final Item BOW = register("bow", new Item.Properties().durability(384));
    public static final Item STONE_SWORD = register("stone_sword", new Item.Properties().durability(131));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item.Properties().durability(1561));
    public static final Item NETHERITE_SWORD = register("netherite_sword", new Item.Properties().durability(2031));
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item.Properties().stacksTo(1));
    public static final Item FIREWORK_ROCKET = register("firework_rocket", new Item.Properties());

    static {
        // Plain properties for all, so golden_apple is no food and netherite_ingot not fire
        // resistant, unlike Minecraft.
        for (String name : new String[] {"diamond", "gold_ingot", "iron_ingot", "emerald", "netherite_ingot", "nether_star", "ender_pearl", "ender_eye",
                "ghast_tear", "blaze_rod", "amethyst_shard", "clock", "echo_shard", "totem_of_undying", "golden_apple", "obsidian"})
            register(name, new Item.Properties());
    }

    private static Item armour(String name, int durability, ArmorType type) { return register(name, new Item.Properties().durability(type.getDurability(durability))); }

    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }

    private Items() {}
}
