// Stand-in for Minecraft's BlockPos: a block position, written as [x, y, z].
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.List;
import java.util.Objects;

public record class_2338(int x, int y, int z) {
	/**
	 * Only parsing is given here, while Minecraft's codec also encodes a position as three ints.
	 */
	public static final Codec<class_2338> field_25064 = new Codec<>() {
		@Override
		public <T> DataResult<class_2338> parse(DynamicOps<T> ops, T input) {
			return ops.getStream(input).flatMap(stream -> {
				List<Number> xyz = stream.map(value -> ops.getNumberValue(value).result().orElse(null)).toList();
				return xyz.size() == 3 && xyz.stream().allMatch(Objects::nonNull)
						? DataResult.success(new class_2338(xyz.get(0).intValue(), xyz.get(1).intValue(), xyz.get(2).intValue()))
						: DataResult.error(() -> "Input is not a list of 3 ints: " + input);
			});
		}
	};

	public int method_10263() {
		return x;
	}

	public int method_10264() {
		return y;
	}

	public int method_10260() {
		return z;
	}
}
