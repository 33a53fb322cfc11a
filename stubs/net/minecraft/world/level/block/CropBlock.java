// Stand-in for Minecraft: a crop that grows one age step on each random tick, up to age 7.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
    public CropBlock() { super(false, 0); }

    public int getAge(BlockState state) { return state.value(); }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (getAge(state) < 7) level.setBlockAndUpdate(pos, state.withValue(getAge(state) + 1));
    }
}
