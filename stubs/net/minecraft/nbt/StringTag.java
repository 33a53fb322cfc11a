// Stand-in for Minecraft: the NBT string tag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
	public int id() { return 8; }
	public StringTag copy() { return this; }
	public String toString() { return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
