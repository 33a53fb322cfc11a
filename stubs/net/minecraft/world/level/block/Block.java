// Stand-in for Minecraft: a block kind: solid or not, its light and its tags.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block {
    private final boolean solid;
    private final int lightEmission;
    private final Set<TagKey<Block>> tags;
    private final BlockState defaultState;

    /**
     * Solidity, light emission and tags are fixed once per block kind and shared by its single
     * default state of value 0, whereas Minecraft builds them from block properties and answers
     * them per block state.
     */
    @SafeVarargs
    public Block(boolean solid, int lightEmission, TagKey<Block>... tags) {
        this.solid = solid;
        this.lightEmission = lightEmission;
        this.tags = Set.of(tags);
        defaultState = new BlockState(this, 0);
    }

    public BlockState defaultBlockState() { return defaultState; }
    public boolean isSolid() { return solid; }
    public int getLightEmission() { return lightEmission; }
    public boolean isIn(TagKey<Block> tag) { return tags.contains(tag); }

    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
}
