// Stand-in for Mojang's codec library (com.mojang.serialization): reads the values of one data format.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
	DataResult<String> getStringValue(T input);

	DataResult<Number> getNumberValue(T input);

	DataResult<Stream<T>> getStream(T input);

	DataResult<Stream<Map.Entry<T, T>>> getMapValues(T input);

	DataResult<T> get(T input, String key);
}
