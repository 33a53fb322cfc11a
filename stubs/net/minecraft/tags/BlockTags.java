// Stand-in for Minecraft: block tags; members are named where each block is made.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> BEDS = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("beds"));

    private BlockTags() {}
}
