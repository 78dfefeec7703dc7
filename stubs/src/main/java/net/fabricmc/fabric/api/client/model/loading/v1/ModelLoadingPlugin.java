// Stand-in for Fabric API's ModelLoadingPlugin: only its context, through which a plugin adds models.
package net.fabricmc.fabric.api.client.model.loading.v1;

public interface ModelLoadingPlugin {
	@FunctionalInterface
	interface Context {
		/**
		 * Adds a model that the game bakes with the others, then serves by its key.
		 */
		<T> void addModel(ExtraModelKey<T> key, SimpleUnbakedExtraModel<T> model);
	}
}
