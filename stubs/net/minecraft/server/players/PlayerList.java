// Stand-in for Minecraft: the players online, operators, joining, respawning and saving players.
package net.minecraft.server.players;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;
import org.slf4j.LoggerFactory;

/**
 * Tracks online players and operator UUIDs, loads and writes each player's file, and respawns by
 * replacing the player with a new object.
 */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return players; }
    public void op(ServerPlayer player) { ops.add(player.getUUID()); }
    public boolean isOp(ServerPlayer player) { return ops.contains(player.getUUID()); }
    private Path file(ServerPlayer player) { return server.getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(player.getUUID() + ".dat"); }

    /** Reads the player's save, adds it to the overworld, sends its recipe book, then fires JOIN. */
    public void placeNewPlayer(ServerPlayer player) throws IOException {
        if (Files.isRegularFile(file(player))) player.load(NbtIo.readCompressed(file(player), NbtAccounter.unlimitedHeap()));
        players.add(player);
        player.level().addNewPlayer(player);
        player.getRecipeBook().sendInitialRecipeBook(player);
        ServerPlayerEvents.JOIN.invoker().onJoin(player);
    }

    /** Replaces the player with a new object in the overworld: COPY_FROM, then AFTER_RESPAWN. */
    public ServerPlayer respawn(ServerPlayer player, boolean alive) {
        players.remove(player);
        player.level().removePlayerImmediately(player);
        ServerPlayer fresh = new ServerPlayer(server, server.overworld(), player.getName().getString());
        // Only the game mode is carried over here; the rest is left to COPY_FROM listeners.
        fresh.setGameMode(player.gameMode.getGameModeForPlayer());
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(player, fresh, alive);
        players.add(fresh);
        server.overworld().addNewPlayer(fresh);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, fresh, alive);
        return fresh;
    }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        LoggerFactory.getLogger("Minecraft").info(message.getString());
        for (ServerPlayer player : players) {
            if (overlay) player.sendOverlayMessage(message);
            else player.sendSystemMessage(message);
        }
    }

    public void saveAll() throws IOException {
        for (ServerPlayer player : players) NbtIo.writeCompressed(player.saveWithoutId(new CompoundTag()), file(player));
    }
}
