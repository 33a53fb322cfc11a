// Stand-in for DataFixerUpper: the result of a decode or encode, a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public final class DataResult<R> {
	private final R value;
	private final String error;

	private DataResult(R value, String error) {
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
	/**
	 * The supplier is called at once here, while DataFixerUpper keeps it and builds the message
	 * only when read.
	 */
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }
	public Optional<String> error() { return Optional.ofNullable(error); }
	public <U> DataResult<U> map(Function<? super R, ? extends U> f) { return error == null ? success(f.apply(value)) : new DataResult<>(null, error); }
	public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> f) { return error == null ? f.apply(value) : new DataResult<>(null, error); }
	public DataResult<R> mapError(UnaryOperator<String> f) { return error == null ? this : new DataResult<>(null, f.apply(error)); }

	public R getOrThrow() {
		if (error != null) throw new IllegalStateException(error);
		return value;
	}
}
