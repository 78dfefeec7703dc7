// Stand-in for Fabric API's PreparableModelLoadingPlugin: a model loading plugin fed with data that its loader prepares
// on each resource reload.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.impl.client.model.loading.ModelLoadingPluginManager;
import net.minecraft.class_3302;

@FunctionalInterface
public interface PreparableModelLoadingPlugin<T> {
	static <T> void register(DataLoader<T> loader, PreparableModelLoadingPlugin<T> plugin) {
		ModelLoadingPluginManager.register(loader, plugin);
	}

	void initialize(T data, ModelLoadingPlugin.Context pluginContext);

	@FunctionalInterface
	interface DataLoader<T> {
		CompletableFuture<T> load(class_3302.class_11558 resourceReloaderStore, Executor executor);
	}
}
