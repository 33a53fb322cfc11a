// Stand-in for Minecraft: the NBT byte, int and long array tags (ids 7, 11, 12).
package net.minecraft.nbt;

import java.util.Arrays;

/**
 * All three kinds are held as longs here, while Minecraft has a class for each.
 */
public record ArrayTag(int id, long[] values) implements Tag {
	public ArrayTag {
		if (id != 7 && id != 11 && id != 12) throw new IllegalArgumentException("Not an array tag id: " + id);
	}

	public ArrayTag copy() { return new ArrayTag(id, values.clone()); }
	public boolean equals(Object o) { return o instanceof ArrayTag a && a.id == id && Arrays.equals(a.values, values); }
	public int hashCode() { return 31 * id + Arrays.hashCode(values); }
	public String toString() { return (id == 7 ? "[B;" : id == 11 ? "[I;" : "[L;") + Arrays.toString(values).substring(1); }
}
