// Stand-in for Minecraft: the NBT list tag.
package net.minecraft.nbt;

import java.util.*;

/**
 * set and remove throw here, while Minecraft's ListTag supports them.
 */
public final class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> tags = new ArrayList<>();

	public int id() { return 9; }
	public Tag get(int index) { return tags.get(index); }
	public int size() { return tags.size(); }
	public void add(int index, Tag tag) { tags.add(index, Objects.requireNonNull(tag)); }

	public ListTag copy() {
		ListTag copy = new ListTag();
		for (Tag tag : tags) copy.add(tag.copy());
		return copy;
	}
}
