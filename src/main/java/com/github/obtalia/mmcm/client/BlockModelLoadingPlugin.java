/*
 * Receives the model identifiers gathered by BlockModelDataLoader and registers each one as an
 * extra block-state model. It records each key in the client's shared map so the baked model can
 * later be looked up by identifier.
 */
package com.github.obtalia.mmcm.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.ExtraModelKey;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.PreparableModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.SimpleUnbakedExtraModel;
import net.minecraft.class_1087;
import net.minecraft.class_2960;

import org.jspecify.annotations.NonNull;

@Environment(EnvType.CLIENT)
public class BlockModelLoadingPlugin implements PreparableModelLoadingPlugin<List<class_2960>> {

  @Override
  public void initialize(List<class_2960> data, ModelLoadingPlugin.@NonNull Context pluginContext) {
    // Make sure extra model key list is clean
    MiningMastersCompanionClient.extraModelKeys.clear();

    // Create baked models using provided data
    for (var modelIdentifier : data) {
      // The key's name is the identifier's string, supplied lazily through the method reference.
      ExtraModelKey<class_1087> key = ExtraModelKey.create(modelIdentifier::toString);
      pluginContext.addModel(key, SimpleUnbakedExtraModel.blockStateModel(modelIdentifier));
      // Because the map was cleared first, identifiers dropped from the zone files on a reload
      // leave no stale keys behind.
      MiningMastersCompanionClient.extraModelKeys.put(modelIdentifier, key);
    }
  }
}
