/*
 * Client entry point that registers the zone data loader and the model plugin as a pair. It also
 * holds the static state they share: the zones from the last reload and the extra model keys,
 * keyed by identifier.
 */
package com.github.obtalia.mmcm.client;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.ExtraModelKey;
import net.fabricmc.fabric.api.client.model.loading.v1.PreparableModelLoadingPlugin;
import net.minecraft.class_1087;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class MiningMastersCompanionClient implements ClientModInitializer {
	/**
	 * Replaced in content on every resource reload while render threads read it, so both are
	 * thread-safe.
	 */
	public static List<BlockRemodelZone> remodelZoneList = new CopyOnWriteArrayList<>();
	/**
	 * Filled by BlockModelLoadingPlugin with one key for each distinct model identifier referenced
	 * by any zone.
	 */
	public static Map<class_2960, ExtraModelKey<class_1087>> extraModelKeys = new ConcurrentHashMap<>();

	@Override
	public void onInitializeClient() {
		// Registering the loader and plugin together makes the list returned by the loader reach
		// the plugin's initialize on each reload.
		PreparableModelLoadingPlugin.register(new BlockModelDataLoader(), new BlockModelLoadingPlugin());
	}
}
