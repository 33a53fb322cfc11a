// Stand-in for Minecraft: what spawn rules may ask of a server level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;

public interface ServerLevelAccessor {
    ServerLevel getLevel();
    Difficulty getDifficulty();
    BlockState getBlockState(BlockPos pos);
    int getBrightness(LightLayer layer, BlockPos pos);
}
