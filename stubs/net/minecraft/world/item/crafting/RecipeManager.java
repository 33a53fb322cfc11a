// Stand-in for Minecraft: the recipes the server loaded.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.world.item.ItemStack;

/**
 * Returns the first match in add order, as a bare Recipe.
 */
public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public void add(RecipeHolder<Recipe> recipe) { recipes.add(recipe); }
    public Collection<RecipeHolder<?>> getRecipes() { return Collections.unmodifiableList(recipes); }

    public Optional<Recipe> getRecipeFor(String type, List<ItemStack> input) {
        return recipes.stream().map(holder -> (Recipe) holder.value()).filter(r -> r.type().equals(type) && r.matches(input)).findFirst();
    }
}
