// Stand-in for Minecraft: an advancement from a data pack, with its criteria.
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.resources.Identifier;

public record AdvancementHolder(Identifier id, Set<String> criteria) {}
