// Stand-in for Minecraft's client (MinecraftClient): starting it starts the mods, as Fabric Loader's hook does; it
// reloads resources from resource-pack folders.
package net.minecraft;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public class class_310 {
	private static class_310 instance;
	public final class_329 field_1705 = new class_329();
	public class_638 field_1687 = new class_638();
	private final class_1092 bakedModelManager = new class_1092();

	public class_310() {
		instance = this;
		FabricLoaderImpl.startClient();
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1092 method_1554() {
		return bakedModelManager;
	}

	public CompletableFuture<Void> reloadResources(List<Path> resourcePacks, Executor executor) {
		return bakedModelManager.reload(new class_3302.class_11558(new class_3300(resourcePacks)), executor);
	}
}
