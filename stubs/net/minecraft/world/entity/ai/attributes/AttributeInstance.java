// Stand-in for Minecraft: an entity's value of one attribute, from its base and modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Holder<Attribute> attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Holder<Attribute> getAttribute() { return attribute; }
    public double getBaseValue() { return baseValue; }
    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
    public AttributeModifier getModifier(Identifier id) { return modifiers.get(id); }
    public boolean removeModifier(Identifier id) { return modifiers.remove(id) != null; }

    public void addPermanentModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /** Base plus ADD_VALUE, then ADD_MULTIPLIED_BASE on that sum, then each ADD_MULTIPLIED_TOTAL, clamped. */
    public double getValue() {
        double sum = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_VALUE) sum += m.amount();
        double value = sum;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) value += sum * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1.0 + m.amount();
        return attribute.value().sanitizeValue(value);
    }

    /**
     * Modifiers are saved as a compound keyed by id with the operation's ordinal here, while
     * Minecraft writes a list whose entries carry id, amount and operation name.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putDouble("base", baseValue);
        CompoundTag saved = new CompoundTag();
        for (AttributeModifier m : modifiers.values()) {
            CompoundTag one = new CompoundTag();
            one.putDouble("amount", m.amount());
            one.putInt("operation", m.operation().ordinal());
            saved.put(m.id().toString(), one);
        }
        tag.put("modifiers", saved);
        return tag;
    }

    public void load(CompoundTag tag) {
        baseValue = tag.getDoubleOr("base", baseValue);
        modifiers.clear();
        CompoundTag saved = tag.getCompoundOrEmpty("modifiers");
        for (String id : saved.keySet()) {
            CompoundTag one = saved.getCompoundOrEmpty(id);
            addPermanentModifier(new AttributeModifier(Identifier.parse(id), one.getDoubleOr("amount", 0), AttributeModifier.Operation.values()[one.getIntOr("operation", 0)]));
        }
    }
}
