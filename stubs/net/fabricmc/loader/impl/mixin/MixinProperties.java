// Stand-in for Fabric Loader: Mixin's global properties, kept in a map.
package net.fabricmc.loader.impl.mixin;

import java.util.*;

import org.spongepowered.asm.service.*;

@SuppressWarnings("unchecked")
public final class MixinProperties implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {}

    private final Map<IPropertyKey, Object> values = new HashMap<>();

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public synchronized <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }
    public synchronized void setProperty(IPropertyKey key, Object value) { values.put(key, value); }
    public synchronized <T> T getProperty(IPropertyKey key, T dflt) { return (T) values.getOrDefault(key, dflt); }
    public String getPropertyString(IPropertyKey key, String dflt) {
        Object v = getProperty(key);
        return v != null ? v.toString() : dflt;
    }
}
