// Stand-in for Minecraft: a player's game mode and its use of items and blocks, with Fabric's use callbacks first.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Stores the mode; item use returns only Fabric's callback result, and block use falls back to the
 * block unless a spectator.
 */
public class ServerPlayerGameMode {
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public GameType getGameModeForPlayer() { return gameModeForPlayer; }
    public void changeGameModeForPlayer(GameType type) { gameModeForPlayer = type; }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        return UseItemCallback.EVENT.invoker().interact(player, level, hand);
    }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        InteractionResult result = UseBlockCallback.EVENT.invoker().interact(player, level, hand, hit);
        if (result != InteractionResult.PASS || player.isSpectator()) return result;
        return level.getBlockState(hit.getBlockPos()).useWithoutItem(level, player, hit);
    }
}
