// Stand-in for Minecraft: the NBT compound tag.
package net.minecraft.nbt;

import java.util.*;

public final class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public int id() { return 10; }
	public Tag put(String key, Tag tag) { return tags.put(key, Objects.requireNonNull(tag)); }
	public void putInt(String key, int v) { put(key, new NumericTag(3, v)); }
	public void putLong(String key, long v) { put(key, new NumericTag(4, v)); }
	public void putBoolean(String key, boolean v) { put(key, new NumericTag(1, v ? 1 : 0)); }
	public void putFloat(String key, float v) { put(key, new NumericTag(5, v)); }
	public void putDouble(String key, double v) { put(key, new NumericTag(6, v)); }
	public void putString(String key, String v) { put(key, new StringTag(Objects.requireNonNull(v))); }
	public Tag get(String key) { return tags.get(key); }

	// Any numeric tag reads; a missing or non-numeric one gives the default.
	public int getIntOr(String key, int d) { return get(key) instanceof NumericTag n ? n.value().intValue() : d; }
	public float getFloatOr(String key, float d) { return get(key) instanceof NumericTag n ? n.value().floatValue() : d; }
	public double getDoubleOr(String key, double d) { return get(key) instanceof NumericTag n ? n.value().doubleValue() : d; }
	public boolean getBooleanOr(String key, boolean d) { return get(key) instanceof NumericTag n ? n.value().doubleValue() != 0 : d; }
	public String getStringOr(String key, String d) { return get(key) instanceof StringTag s ? s.value() : d; }
	public Optional<CompoundTag> getCompound(String key) { return get(key) instanceof CompoundTag c ? Optional.of(c) : Optional.empty(); }
	public CompoundTag getCompoundOrEmpty(String key) { return getCompound(key).orElseGet(CompoundTag::new); }
	public boolean contains(String key) { return tags.containsKey(key); }
	public void remove(String key) { tags.remove(key); }
	public Set<String> keySet() { return tags.keySet(); }
	public boolean isEmpty() { return tags.isEmpty(); }

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, tag) -> copy.put(key, tag.copy()));
		return copy;
	}

	public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
	public int hashCode() { return tags.hashCode(); }

	/**
	 * Keys are never quoted here, unlike Minecraft's SNBT output, which quotes keys that are not
	 * plain names.
	 */
	public String toString() {
		StringJoiner out = new StringJoiner(",", "{", "}");
		tags.forEach((key, tag) -> out.add(key + ":" + tag));
		return out.toString();
	}
}
