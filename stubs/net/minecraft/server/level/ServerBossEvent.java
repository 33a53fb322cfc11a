// Stand-in for Minecraft: a boss bar shown to a set of players.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/**
 * Adds and removes players, keeping each player's bossBars set in step.
 */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { super(name); }

    public void addPlayer(ServerPlayer player) { if (players.add(player)) player.bossBars.add(this); }
    public void removePlayer(ServerPlayer player) { if (players.remove(player)) player.bossBars.remove(this); }
    public Collection<ServerPlayer> getPlayers() { return Collections.unmodifiableSet(players); }
}
