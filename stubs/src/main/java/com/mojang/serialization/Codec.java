// Stand-in for Mojang's codec library (com.mojang.serialization): turns data of any format into a value.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Codecs here only decode, through parse, while Mojang's Codec also encodes values back into data.
 */
public interface Codec<A> {
	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>() {
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
				return ops.get(input, name).flatMap(value -> Codec.this.parse(ops, value));
			}
		};
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return new MapCodec<>() {
			@Override
			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, T input) {
				Optional<T> value = ops.get(input, name).result();
				return value.isEmpty() ? DataResult.success(Optional.empty()) : Codec.this.parse(ops, value.get()).map(Optional::of);
			}
		};
	}

	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
		return new Codec<>() {
			@Override
			public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
				return ops.getMapValues(input).flatMap(entries -> {
					DataResult<Map<K, V>> result = DataResult.success(new LinkedHashMap<>());
					for (Map.Entry<T, T> entry : entries.toList()) {
						result = result.flatMap(map -> keyCodec.parse(ops, entry.getKey()).flatMap(key ->
								valueCodec.parse(ops, entry.getValue()).map(value -> {
									map.put(key, value);
									return map;
								})));
					}
					return result;
				});
			}
		};
	}

	static Codec<String> string(int minLength, int maxLength) {
		return new Codec<>() {
			@Override
			public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
				return ops.getStringValue(input).flatMap(value -> value.length() >= minLength && value.length() <= maxLength
						? DataResult.success(value)
						: DataResult.error(() -> "String \"" + value + "\" has length " + value.length() + ", expected range [" + minLength + "-" + maxLength + "]"));
			}
		};
	}
}
