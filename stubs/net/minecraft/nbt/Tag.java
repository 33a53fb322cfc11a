// Stand-in for Minecraft: the common supertype of NBT tags.
package net.minecraft.nbt;

public sealed interface Tag permits NumericTag, StringTag, ArrayTag, ListTag, CompoundTag {
	// The tag type byte of the binary format.
	int id();

	Tag copy();
}
