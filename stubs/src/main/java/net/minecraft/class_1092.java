// Stand-in for Minecraft's BakedModelManager, with what Fabric API adds to it: on each reload it runs the model loading
// plugins and bakes the extra models that they add.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.model.loading.v1.ExtraModelKey;
import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;
import net.fabricmc.fabric.impl.client.model.loading.ModelLoadingPluginManager;

public class class_1092 implements FabricBakedModelManager {
	private final Map<ExtraModelKey<?>, Object> extraModels = new HashMap<>();

	public CompletableFuture<Void> reload(class_3302.class_11558 store, Executor executor) {
		return ModelLoadingPluginManager.loadPlugins(store, executor).thenAccept(models -> {
			extraModels.clear();
			models.forEach((key, model) -> extraModels.put(key, model.bake()));
		});
	}

	/**
	 * The model a block is drawn with: block/<path> in the block's namespace.
	 */
	public class_1087 getBlockModel(class_2680 state) {
		return new class_1087(new class_2960(state.block().namespace(), "block/" + state.block().path()));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getModel(ExtraModelKey<T> key) {
		return (T) extraModels.get(key);
	}
}
