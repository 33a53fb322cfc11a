// Stand-in for DataFixerUpper: building a codec for a record-like class from its fields.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.*;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.*;

// One field of O, of type F: how to get it from O and how to code it.
public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		MapCodec<O> map = builder.apply(new Instance<>()).codec;
		return new Codec<>() {
			public <T> DataResult<O> parse(DynamicOps<T> ops, T input) { return map.decode(ops, input); }
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, O value) { return map.encode(value, ops, ops.emptyMap()); }
		};
	}

	private <T> DataResult<T> encodeInto(O value, DynamicOps<T> ops, T map) { return codec.encode(getter.apply(value), ops, map); }

	// The whole of O: decodes every field, then passes them in order to the constructor.
	private static <O> RecordCodecBuilder<O, O> combine(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
		return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
			public <T> DataResult<O> decode(DynamicOps<T> ops, T input) {
				Object[] args = new Object[fields.size()];
				for (int i = 0; i < args.length; i++) {
					DataResult<?> field = fields.get(i).codec.decode(ops, input);
					// Decoding stops at the first failing field, while DataFixerUpper's record
					// codecs go through all fields and join their error messages.
					if (field.error().isPresent()) return DataResult.error(field.error()::get);
					args[i] = field.getOrThrow();
				}
				return DataResult.success(constructor.apply(args));
			}

			public <T> DataResult<T> encode(O value, DynamicOps<T> ops, T map) {
				DataResult<T> result = DataResult.success(map);
				for (RecordCodecBuilder<O, ?> field : fields) result = result.flatMap(m -> field.encodeInto(value, ops, m));
				return result;
			}
		});
	}

	public interface P2<O, F1, F2> { RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor); }
	public interface P3<O, F1, F2, F3> { RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor); }

	@SuppressWarnings("unchecked")
	public static final class Instance<O> {
		private Instance() {}

		/**
		 * Only two- and three-field groups exist here, while DataFixerUpper offers groups of up to
		 * sixteen fields.
		 */
		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
			return (instance, c) -> combine(List.of(f1, f2), a -> c.apply((F1) a[0], (F2) a[1]));
		}

		public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
			return (instance, c) -> combine(List.of(f1, f2, f3), a -> c.apply((F1) a[0], (F2) a[1], (F3) a[2]));
		}
	}
}
