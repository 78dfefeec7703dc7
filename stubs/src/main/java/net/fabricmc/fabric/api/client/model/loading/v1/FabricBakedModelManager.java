// Stand-in for Fabric API's FabricBakedModelManager: what Fabric API adds to the game's model manager.
package net.fabricmc.fabric.api.client.model.loading.v1;

public interface FabricBakedModelManager {
	/**
	 * Returns the baked model added under this key on the last reload, or null.
	 */
	<T> T getModel(ExtraModelKey<T> key);
}
