// Stand-in for Minecraft: the byte budget charged while reading NBT.
package net.minecraft.nbt;

import java.io.IOException;

public final class NbtAccounter {
	private final long max;
	private long used;

	private NbtAccounter(long max) { this.max = max; }
	public static NbtAccounter create(long maxBytes) { return new NbtAccounter(maxBytes); }
	public static NbtAccounter unlimitedHeap() { return new NbtAccounter(Long.MAX_VALUE); }

	/**
	 * An IOException is thrown here; Minecraft throws the unchecked NbtAccounterException.
	 */
	public void accountBytes(long bytes) throws IOException {
		if ((used += bytes) > max) throw new IOException("NBT is larger than " + max + " bytes");
	}
}
