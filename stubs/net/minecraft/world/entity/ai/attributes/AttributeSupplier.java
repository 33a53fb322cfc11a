// Stand-in for Minecraft: the base attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.core.Holder;

/**
 * Stores plain base values, not attribute instances; adding an attribute twice keeps the last
 * base, and looking up an absent one throws.
 */
public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> bases;

    private AttributeSupplier(Map<Holder<Attribute>, Double> bases) { this.bases = Map.copyOf(bases); }

    public static Builder builder() { return new Builder(); }

    public double getBaseValue(Holder<Attribute> attribute) {
        Double base = bases.get(attribute);
        if (base == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return base;
    }

    public void forEach(BiConsumer<Holder<Attribute>, Double> action) { bases.forEach(action); }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> bases = new LinkedHashMap<>();
        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }
        public Builder add(Holder<Attribute> attribute, double base) { bases.put(attribute, base); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(bases); }
    }
}
