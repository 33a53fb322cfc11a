// Stand-in for Minecraft: the recipes a player knows.
package net.minecraft.stats;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.*;

public class ServerRecipeBook {
    private final Set<ResourceKey<Recipe>> known = new HashSet<>();

    public int addRecipes(Collection<RecipeHolder<?>> recipes, ServerPlayer player) {
        int added = 0;
        for (RecipeHolder<?> recipe : recipes) if (known.add(recipe.id())) added++;
        return added;
    }

    public int removeRecipes(Collection<RecipeHolder<?>> recipes, ServerPlayer player) {
        int removed = 0;
        for (RecipeHolder<?> recipe : recipes) if (known.remove(recipe.id())) removed++;
        return removed;
    }

    public boolean contains(ResourceKey<Recipe> recipe) { return known.contains(recipe); }

    /**
     * Sends nothing, while Minecraft sends the player their whole recipe book.
     */
    public void sendInitialRecipeBook(ServerPlayer player) {}
}
