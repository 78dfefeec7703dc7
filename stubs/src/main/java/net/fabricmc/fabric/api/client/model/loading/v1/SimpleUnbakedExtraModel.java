// Stand-in for Fabric API's SimpleUnbakedExtraModel: an extra model that the game bakes on reload.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.function.Supplier;

import net.minecraft.class_1087;
import net.minecraft.class_2960;

public final class SimpleUnbakedExtraModel<T> {
	private final Supplier<T> baker;

	private SimpleUnbakedExtraModel(Supplier<T> baker) {
		this.baker = baker;
	}

	public static SimpleUnbakedExtraModel<class_1087> blockStateModel(class_2960 model) {
		return new SimpleUnbakedExtraModel<>(() -> new class_1087(model));
	}

	public T bake() {
		return baker.get();
	}
}
