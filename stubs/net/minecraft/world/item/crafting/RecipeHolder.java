// Stand-in for Minecraft: a recipe with its id.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceKey;

public record RecipeHolder<T>(ResourceKey<Recipe> id, T value) {}
