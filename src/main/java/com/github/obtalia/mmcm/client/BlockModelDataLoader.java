/*
 * Reads every JSON file under the block_remodel_zones resource folder on each resource reload. It
 * decodes each file into a BlockRemodelZone, appends it to the client's shared zone list, and
 * collects the distinct model identifiers the zones reference. Fabric's preparable plugin
 * machinery hands that list to BlockModelLoadingPlugin.initialize.
 */
package com.github.obtalia.mmcm.client;

import com.github.obtalia.mcmm.MiningMastersCompanionMod;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.PreparableModelLoadingPlugin;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3302;

import org.jspecify.annotations.NonNull;

@Environment(EnvType.CLIENT)
public class BlockModelDataLoader implements PreparableModelLoadingPlugin.DataLoader<List<class_2960>> {

  @Override
  public @NonNull CompletableFuture<List<class_2960>> load(class_3302.class_11558 resourceReloaderStore, Executor executor) {

    // Clear existing zone list
    MiningMastersCompanionClient.remodelZoneList.clear();
    class_3300 manager = resourceReloaderStore.method_72361();

    // Parsing runs on the supplied executor, so zones are added from that thread, while the clear
    // above runs on the calling thread.
    return CompletableFuture.supplyAsync(() -> {
      // Get all additional block models we need to load
      List<class_2960> additionalModels = new ArrayList<class_2960>();
      // Only paths ending in .json are listed, and the key set gives each file's full identifier
      // for reading and logging.
      for (var id : manager.method_14488("block_remodel_zones", path -> path.toString().endsWith(".json")).keySet()) {
        // Optional.get throws if the resource cannot be found, and that file is then logged and
        // skipped by the catch below.
        try (InputStream stream = manager.method_14486(id).get().method_14482()) {
          var element = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8));

          // getOrThrow turns a decoding failure into an exception, so a malformed file is skipped
          // while the other files still load.
          BlockRemodelZone blockRemodelZone = BlockRemodelZone.CODEC.parse(JsonOps.INSTANCE, element).getOrThrow();
          MiningMastersCompanionClient.remodelZoneList.add(blockRemodelZone);
          MiningMastersCompanionMod.LOGGER.info("Added zone "+id.toString());

          for (var modelIdentifier : blockRemodelZone.getBlockModels().values()) {
            // The linear contains check removes duplicates, so two zones that use the same model
            // add only one entry.
            if (!additionalModels.contains(modelIdentifier)) additionalModels.add(modelIdentifier);
          }
        } catch (Exception e) {
          // Handle parsing exceptions
          MiningMastersCompanionMod.LOGGER.error("Error occurred while loading resource json " + id.toString(), e);
        }
      }

      return additionalModels;
    }, executor);
  }
}
