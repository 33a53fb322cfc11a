// Stand-in for Minecraft: a recipe from a data pack, shapeless crafting or a smithing transform.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.world.item.*;

/** For smithing the ingredients are template, base and addition, in that order. */
public record Recipe(String type, List<Item> ingredients, ItemStack result) {
    public static final String SHAPELESS = "minecraft:crafting_shapeless", SMITHING = "minecraft:smithing_transform";

    public boolean matches(List<ItemStack> input) {
        if (type.equals(SMITHING)) return input.stream().map(ItemStack::getItem).toList().equals(ingredients);
        List<Item> left = new ArrayList<>(input.stream().filter(stack -> !stack.isEmpty()).map(ItemStack::getItem).toList());
        for (Item item : ingredients) if (!left.remove(item)) return false;
        return left.isEmpty();
    }
}
