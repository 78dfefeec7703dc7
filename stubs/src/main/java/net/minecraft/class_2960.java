// Stand-in for Minecraft's Identifier: a "namespace:path" resource id; the namespace defaults to minecraft.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public record class_2960(String namespace, String path) {
	public static final Codec<class_2960> field_25139 = new Codec<>() {
		@Override
		public <T> DataResult<class_2960> parse(DynamicOps<T> ops, T input) {
			return ops.getStringValue(input).flatMap(class_2960::read);
		}
	};

	public static DataResult<class_2960> read(String id) {
		int colon = id.indexOf(':');
		String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
		String path = id.substring(colon + 1);
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
			return DataResult.error(() -> "Non [a-z0-9_.-] character in identifier: " + id);
		}
		return DataResult.success(new class_2960(namespace, path));
	}

	/**
	 * A bad id fails here with getOrThrow's exception, where Minecraft throws its own
	 * invalid-identifier exception.
	 */
	public static class_2960 of(String id) {
		return read(id).getOrThrow();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
