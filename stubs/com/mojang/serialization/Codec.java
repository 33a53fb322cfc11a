// Stand-in for DataFixerUpper: a codec, decoding and encoding values of A through DynamicOps.
package com.mojang.serialization;

public interface Codec<A> {
	<T> DataResult<A> parse(DynamicOps<T> ops, T input);
	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

	// A missing field decodes to the default; a present one must decode. Encoding always writes it.
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return new MapCodec<>() {
			public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
				return ops.getField(input, name).flatMap(field -> field.isPresent()
					? Codec.this.parse(ops, field.get()).mapError(e -> name + ": " + e) : DataResult.success(defaultValue));
			}

			// DataFixerUpper leaves out a value equal to the default when encoding, while this
			// stub writes it.
			public <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map) {
				return Codec.this.encodeStart(ops, value).flatMap(v -> ops.mergeToMap(map, name, v));
			}
		};
	}

	Codec<Integer> INT = new Codec<>() {
		public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::intValue); }
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer value) { return DataResult.success(ops.createInt(value)); }
	};
	Codec<Long> LONG = new Codec<>() {
		public <T> DataResult<Long> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::longValue); }
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Long value) { return DataResult.success(ops.createLong(value)); }
	};
	Codec<Boolean> BOOL = new Codec<>() {
		public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) { return ops.getBooleanValue(input); }
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean value) { return DataResult.success(ops.createBoolean(value)); }
	};
}
