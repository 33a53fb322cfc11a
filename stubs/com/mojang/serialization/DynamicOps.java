// Stand-in for DataFixerUpper: the operations a codec needs on a serialized form T.
package com.mojang.serialization;

import java.util.Optional;

public interface DynamicOps<T> {
	T emptyMap();
	T createInt(int value);
	T createLong(long value);
	T createBoolean(boolean value);
	DataResult<Number> getNumberValue(T input);
	default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.doubleValue() != 0); }
	// An error if input is not a map; empty if the key is missing.
	DataResult<Optional<T>> getField(T input, String key);
	// A copy of map with the field added.
	DataResult<T> mergeToMap(T map, String key, T value);
}
