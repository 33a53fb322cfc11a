// Stand-in for Minecraft: a registry of ids to values.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        return register(registry, ResourceKey.create(registry.key, id), value);
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registerForHolder(registry, key, value);
        return value;
    }

    /**
     * A value already registered under another id is not rejected here, unlike Minecraft, so
     * getKey then gives the later id; nothing freezes, so registering never fails late either.
     */
    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        if (registry.byId.containsKey(key.identifier())) throw new IllegalStateException("Duplicate registration " + key);
        Holder.Reference<T> holder = new Holder.Reference<>(key, value);
        registry.byId.put(key.identifier(), holder);
        registry.byValue.put(value, holder);
        return holder;
    }

    public Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().identifier();
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
    public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }
    public T getValue(Identifier id) { Holder.Reference<T> h = byId.get(id); return h == null ? null : h.value(); }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> holder = byId.get(key.identifier());
        if (holder == null) throw new IllegalStateException("Missing element " + key);
        return holder;
    }
}
