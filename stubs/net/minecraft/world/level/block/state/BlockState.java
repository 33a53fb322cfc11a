// Stand-in for Minecraft: a block with its one state value (a crop's age, a door or lever that is open or on).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block getBlock, int value) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean is(TagKey<Block> tag) { return getBlock.isIn(tag); }
    public boolean isAir() { return getBlock == Blocks.AIR; }
    /**
     * Vanilla asks the block, per entity type; here any solid block but bedrock accepts every mob.
     */
    public boolean isValidSpawn() { return getBlock.isSolid() && getBlock != Blocks.BEDROCK; }
    public BlockState withValue(int value) { return new BlockState(getBlock, value); }
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return getBlock.useWithoutItem(this, level, hit.getBlockPos(), player, hit); }
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { getBlock.randomTick(this, level, pos, random); }
}
