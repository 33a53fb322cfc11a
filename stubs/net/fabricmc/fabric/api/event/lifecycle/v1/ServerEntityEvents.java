// Stand-in for Fabric API: fired when an entity enters a server level; ALLOW_LOAD first, and any false keeps it out.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public final class ServerEntityEvents {
    public static final Event<AllowLoad> ALLOW_LOAD = new Event<>(listeners -> (entity, level, reason, loaded) -> {
        for (AllowLoad l : listeners) if (!l.allowLoad(entity, level, reason, loaded)) return false;
        return true;
    });
    public static final Event<Load> ENTITY_LOAD = new Event<>(listeners -> (entity, level) -> listeners.forEach(l -> l.onLoad(entity, level)));

    public interface AllowLoad {
        boolean allowLoad(Entity entity, ServerLevel level, EntitySpawnReason reason, boolean loaded);
    }

    public interface Load {
        void onLoad(Entity entity, ServerLevel level);
    }

    private ServerEntityEvents() {}
}
