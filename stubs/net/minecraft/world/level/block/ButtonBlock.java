// Stand-in for Minecraft: a button; using it presses it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ButtonBlock extends Block {
    public ButtonBlock() { super(false, 0); }

    /**
     * Toggles and stays toggled, while a vanilla button releases itself after a few ticks.
     */
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        level.setBlockAndUpdate(pos, state.withValue(1 - state.value()));
        return InteractionResult.SUCCESS;
    }
}
