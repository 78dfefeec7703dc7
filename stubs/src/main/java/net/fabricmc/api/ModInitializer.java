// Stand-in for Fabric Loader's ModInitializer: a mod's common entrypoint ("main" in fabric.mod.json).
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
	void onInitialize();
}
