// Stand-in for Minecraft: the key of a synced entity value.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
    final T defaultValue;

    public EntityDataAccessor(T defaultValue) { this.defaultValue = defaultValue; }
}
