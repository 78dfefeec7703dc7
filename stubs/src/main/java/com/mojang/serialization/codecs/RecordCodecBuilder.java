// Stand-in for Mojang's codec library (com.mojang.serialization.codecs): builds a codec for an object from codecs for its fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> decoder;

	public RecordCodecBuilder(MapCodec<F> decoder) {
		this.decoder = decoder;
	}

	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		MapCodec<O> fields = builder.apply(new Instance<>()).decoder;
		return new Codec<>() {
			@Override
			public <T> DataResult<O> parse(DynamicOps<T> ops, T input) {
				return ops.getMapValues(input).flatMap(entries -> fields.decode(ops, input));
			}
		};
	}

	public static final class Instance<O> {
		/**
		 * Only a group of five fields exists here, while Mojang's Instance offers group for one up
		 * to sixteen fields.
		 */
		public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
				RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
			return new P5<>(t1, t2, t3, t4, t5);
		}
	}

	public record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
			RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> function) {
			return new RecordCodecBuilder<>(new MapCodec<>() {
				@Override
				public <T> DataResult<O> decode(DynamicOps<T> ops, T input) {
					return t1.decoder.decode(ops, input).flatMap(v1 -> t2.decoder.decode(ops, input).flatMap(v2 ->
							t3.decoder.decode(ops, input).flatMap(v3 -> t4.decoder.decode(ops, input).flatMap(v4 ->
									t5.decoder.decode(ops, input).map(v5 -> function.apply(v1, v2, v3, v4, v5))))));
				}
			});
		}
	}

	@FunctionalInterface
	public interface Function5<T1, T2, T3, T4, T5, R> {
		R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
	}
}
