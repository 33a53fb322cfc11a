// Stand-in for Minecraft: an entity's synced values.
package net.minecraft.network.syncher;

import java.util.*;

/**
 * Returns a key's set value, else its default.
 */
public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) { return (T) values.getOrDefault(key, key.defaultValue); }
    public <T> void set(EntityDataAccessor<T> key, T value) { values.put(key, value); }
}
