// Stand-in for Fabric API: fired when a player is copied on respawn, has respawned, or joins.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayerEvents {
    public static final Event<CopyFrom> COPY_FROM = new Event<>(listeners -> (old, fresh, alive) -> listeners.forEach(l -> l.copyFromPlayer(old, fresh, alive)));
    public static final Event<AfterRespawn> AFTER_RESPAWN = new Event<>(listeners -> (old, fresh, alive) -> listeners.forEach(l -> l.afterRespawn(old, fresh, alive)));
    public static final Event<Join> JOIN = new Event<>(listeners -> player -> listeners.forEach(l -> l.onJoin(player)));

    public interface CopyFrom {
        void copyFromPlayer(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean alive);
    }

    public interface AfterRespawn {
        void afterRespawn(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean alive);
    }

    public interface Join {
        void onJoin(ServerPlayer player);
    }

    private ServerPlayerEvents() {}
}
