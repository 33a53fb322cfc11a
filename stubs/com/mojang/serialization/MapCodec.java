// Stand-in for DataFixerUpper: a codec for some fields of a map.
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T input);
	// Adds the fields of value to map.
	public abstract <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map);
	public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(getter, this); }
}
