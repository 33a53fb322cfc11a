// Stand-in for Minecraft: the numeric NBT tags (byte, short, int, long, float, double; ids 1-6).
package net.minecraft.nbt;

public record NumericTag(int id, Number value) implements Tag {
	public NumericTag {
		// Boxed as the Java type of the id, so equals compares like with like.
		value = switch (id) {
			case 1 -> value.byteValue();
			case 2 -> value.shortValue();
			case 3 -> value.intValue();
			case 4 -> value.longValue();
			case 5 -> value.floatValue();
			case 6 -> value.doubleValue();
			default -> throw new IllegalArgumentException("Not a numeric tag id: " + id);
		};
	}

	public NumericTag copy() { return this; }
	public String toString() { return value + new String[] {"", "b", "s", "", "L", "f", "d"}[id]; }
}
