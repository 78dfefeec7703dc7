// Stand-in for Fabric API's model loading: keeps the registered plugins and runs them on each resource reload.
package net.fabricmc.fabric.impl.client.model.loading;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.model.loading.v1.ExtraModelKey;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.PreparableModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.SimpleUnbakedExtraModel;
import net.minecraft.class_3302;

public final class ModelLoadingPluginManager {
	private static final List<PreparableModelLoadingPlugin.DataLoader<Consumer<ModelLoadingPlugin.Context>>> PLUGINS = new ArrayList<>();

	private ModelLoadingPluginManager() {
	}

	public static <T> void register(PreparableModelLoadingPlugin.DataLoader<T> loader, PreparableModelLoadingPlugin<T> plugin) {
		PLUGINS.add((store, executor) -> loader.load(store, executor).thenApply(data -> context -> plugin.initialize(data, context)));
	}

	/**
	 * Runs every data loader, hands its data to its plugin and returns the extra models that the plugins added.
	 */
	public static CompletableFuture<Map<ExtraModelKey<?>, SimpleUnbakedExtraModel<?>>> loadPlugins(class_3302.class_11558 store, Executor executor) {
		List<CompletableFuture<Consumer<ModelLoadingPlugin.Context>>> loading = PLUGINS.stream().map(plugin -> plugin.load(store, executor)).toList();
		return CompletableFuture.allOf(loading.toArray(CompletableFuture[]::new)).thenApply(done -> {
			Map<ExtraModelKey<?>, SimpleUnbakedExtraModel<?>> models = new LinkedHashMap<>();
			loading.forEach(plugin -> plugin.join().accept(models::put));
			return models;
		});
	}
}
