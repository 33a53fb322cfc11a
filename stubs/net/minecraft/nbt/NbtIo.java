// Stand-in for Minecraft: reading and writing gzip-compressed NBT files.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public final class NbtIo {
	/**
	 * The raw encoded sizes are charged here, while Minecraft charges a larger in-memory estimate
	 * per tag, so a budget fills more slowly in this stub.
	 */
	private static final int[] SIZE = {0, 1, 2, 4, 8, 4, 8};

	private NbtIo() {}

	public static CompoundTag readCompressed(Path path, NbtAccounter accounter) throws IOException {
		try (InputStream file = Files.newInputStream(path); var in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(file)))) {
			if (in.readByte() != 10) throw new IOException("Root tag is not a compound: " + path);
			in.readUTF();
			return (CompoundTag) read(in, 10, accounter);
		}
	}

	public static void writeCompressed(CompoundTag tag, Path path) throws IOException {
		Path dir = Files.createDirectories(path.toAbsolutePath().getParent());
		Path temp = Files.createTempFile(dir, path.getFileName().toString(), ".tmp");
		try {
			try (OutputStream file = Files.newOutputStream(temp); var out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(file)))) {
				out.writeByte(10);
				out.writeUTF("");
				write(out, tag);
			}
			Files.move(temp, path, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
		} finally {
			Files.deleteIfExists(temp);
		}
	}

	/**
	 * No nesting depth is tracked here, while Minecraft's reader fails past 512 levels.
	 */
	private static Tag read(DataInput in, int type, NbtAccounter acc) throws IOException {
		switch (type) {
			case 1, 2, 3, 4, 5, 6 -> {
				acc.accountBytes(SIZE[type]);
				return new NumericTag(type, readNumber(in, type));
			}
			case 8 -> {
				String s = in.readUTF();
				acc.accountBytes(2L + s.length());
				return new StringTag(s);
			}
			case 7, 11, 12 -> {
				int length = in.readInt(), element = type == 7 ? 1 : type == 11 ? 3 : 4;
				acc.accountBytes(4L + (long) length * SIZE[element]); // before allocating
				long[] values = new long[length];
				for (int i = 0; i < length; i++) values[i] = readNumber(in, element).longValue();
				return new ArrayTag(type, values);
			}
			case 9 -> {
				int element = in.readByte(), length = in.readInt();
				acc.accountBytes(5);
				ListTag list = new ListTag();
				for (int i = 0; i < length; i++) list.add(read(in, element, acc));
				return list;
			}
			case 10 -> {
				acc.accountBytes(1);
				CompoundTag compound = new CompoundTag();
				for (int t; (t = in.readByte()) != 0; ) {
					String key = in.readUTF();
					acc.accountBytes(3L + key.length());
					compound.put(key, read(in, t, acc));
				}
				return compound;
			}
			default -> throw new IOException("Unknown NBT tag type " + type);
		}
	}

	private static Number readNumber(DataInput in, int type) throws IOException {
		return switch (type) {
			case 1 -> in.readByte();
			case 2 -> in.readShort();
			case 3 -> in.readInt();
			case 4 -> in.readLong();
			case 5 -> in.readFloat();
			default -> in.readDouble();
		};
	}

	private static void writeNumber(DataOutput out, int type, Number v) throws IOException {
		switch (type) {
			case 1 -> out.writeByte(v.byteValue());
			case 2 -> out.writeShort(v.shortValue());
			case 3 -> out.writeInt(v.intValue());
			case 4 -> out.writeLong(v.longValue());
			case 5 -> out.writeFloat(v.floatValue());
			default -> out.writeDouble(v.doubleValue());
		}
	}

	private static void write(DataOutput out, Tag tag) throws IOException {
		switch (tag) {
			case NumericTag n -> writeNumber(out, n.id(), n.value());
			case StringTag s -> out.writeUTF(s.value());
			case ArrayTag a -> {
				out.writeInt(a.values().length);
				for (long v : a.values()) writeNumber(out, a.id() == 7 ? 1 : a.id() == 11 ? 3 : 4, v);
			}
			case ListTag list -> {
				int element = list.isEmpty() ? 0 : list.get(0).id();
				out.writeByte(element);
				out.writeInt(list.size());
				for (Tag t : list) {
					write(out, t);
				}
			}
			case CompoundTag c -> {
				for (String key : c.keySet()) {
					out.writeByte(c.get(key).id());
					out.writeUTF(key);
					write(out, c.get(key));
				}
				out.writeByte(0);
			}
		}
	}
}
