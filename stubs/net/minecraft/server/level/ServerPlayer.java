// Stand-in for Minecraft: a player on the server; what it is sent is kept as its client would show it.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.*;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.GameType;

/**
 * Records what the server sends it (chat, overlay text, titles, sounds and boss bars) for
 * printing; permissions come from the player list's operators.
 */
public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    public final List<String> chat = new ArrayList<>(), sounds = new ArrayList<>();
    public String title, subtitle, actionBar;
    public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        // The UUID derives from the name alone, as in Minecraft's offline mode.
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    @Override public ServerLevel level() { return (ServerLevel) super.level(); }
    public void sendSystemMessage(Component message) { chat.add(message.getString()); }
    @Override public void sendOverlayMessage(Component message) { actionBar = message.getString(); }
    @Override public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }
    @Override public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }
    public ServerRecipeBook getRecipeBook() { return recipeBook; }
    public int awardRecipes(Collection<RecipeHolder<?>> recipes) { return recipeBook.addRecipes(recipes, this); }
    public PlayerAdvancements getAdvancements() { return advancements; }
    /**
     * Operators get level 4, others 0.
     */
    public PermissionSet permissions() { return new PermissionSet(server.getPlayerList().isOp(this) ? 4 : 0); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(server, this, permissions()); }

    public boolean setGameMode(GameType type) {
        if (gameMode.getGameModeForPlayer() == type) return false;
        gameMode.changeGameModeForPlayer(type);
        return true;
    }

    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("playerGameType", gameMode.getGameModeForPlayer().ordinal());
    }

    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        gameMode.changeGameModeForPlayer(GameType.values()[tag.getIntOr("playerGameType", 0)]);
    }
}
