// Stand-in for Minecraft: the codec operations over NBT tags.
package net.minecraft.nbt;

import java.util.Optional;

import com.mojang.serialization.*;

/**
 * Converts values to and from NBT tags for codecs; merging a key into a map returns a changed
 * copy.
 */
public final class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();

	private NbtOps() {}
	public Tag emptyMap() { return new CompoundTag(); }
	public Tag createInt(int value) { return new NumericTag(3, value); }
	public Tag createLong(long value) { return new NumericTag(4, value); }
	public Tag createBoolean(boolean value) { return new NumericTag(1, value ? 1 : 0); }

	public DataResult<Number> getNumberValue(Tag input) {
		return input instanceof NumericTag n ? DataResult.success(n.value()) : DataResult.error(() -> "Not a number: " + input);
	}

	public DataResult<Optional<Tag>> getField(Tag input, String key) {
		return input instanceof CompoundTag c ? DataResult.success(Optional.ofNullable(c.get(key))) : DataResult.error(() -> "Not a map: " + input);
	}

	public DataResult<Tag> mergeToMap(Tag map, String key, Tag value) {
		if (!(map instanceof CompoundTag c)) return DataResult.error(() -> "Not a map: " + map);
		CompoundTag merged = c.copy();
		merged.put(key, value);
		return DataResult.success(merged);
	}
}
