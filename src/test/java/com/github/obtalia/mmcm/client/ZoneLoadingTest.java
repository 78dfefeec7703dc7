/*
 * Checks the loading side of the zones in four ways: a full reload over a temporary pack, the data
 * loader run on its own, a second load while an iterator over the zone list is open, and the zone
 * codec's rules, traced through its parse errors. The reload tests read the static state in
 * MiningMastersCompanionClient. The codec tests call BlockRemodelZone.CODEC directly through
 * JsonOps.
 */
package com.github.obtalia.mmcm.client;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1087;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;
import net.minecraft.class_3302;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZoneLoadingTest {
  /**
   * A box from (0, 0, 0) to (1, 1, 1) shared by the zones below; its trailing comma and space let
   * each test append the remaining fields.
   */
  private static final String BOX = "\"start_pos\": [0, 0, 0], \"end_pos\": [1, 1, 1], ";

  @Test
  void reloadLoadsEachZoneFileSkipsBrokenOnesAndBakesEachModelOnce(@TempDir Path pack) throws IOException {
    // Zone files in a subfolder are found too, and their names keep the subfolder, as the log
    // check for mines/a.json shows.
    Path zones = Files.createDirectories(pack.resolve("assets/mcmm/block_remodel_zones/mines"));
    Files.writeString(zones.resolve("a.json"), "{" + BOX + "\"block_models\": {\"stone\": \"mcmm:block/a\", \"gold_ore\": \"mcmm:block/shared\"}}");
    Files.writeString(zones.resolve("b.json"), "{" + BOX + "\"block_models\": {\"dirt\": \"mcmm:block/shared\"}}");
    // block_models maps dirt to the number 7 rather than an identifier string, so this file fails
    // to parse and is logged and skipped.
    Files.writeString(zones.resolve("broken.json"), "{" + BOX + "\"block_models\": {\"dirt\": 7}}");
    // A file without the .json ending is neither loaded nor named in the log.
    Files.writeString(zones.resolve("notes.txt"), "not a zone");
    AtomicInteger tasks = new AtomicInteger();
    // Counts each task before running it inline, so the test can show that parsing went through
    // the executor handed to the reload.
    Executor gameExecutor = task -> {
      tasks.incrementAndGet();
      task.run();
    };
    PrintStream console = System.err;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    System.setErr(new PrintStream(log, true));
    class_310 client = new class_310();
    List<class_2960> loaded;
    try {
      client.reloadResources(List.of(pack), gameExecutor).join();
      // Runs the loader again by hand to get the list of model identifiers it returns.
      loaded = new BlockModelDataLoader().load(new class_3302.class_11558(new class_3300(List.of(pack))), Runnable::run).join();
    } finally {
      System.setErr(console);
    }

    // Two zones, not four files: broken.json fails and notes.txt is not read as a zone.
    assertEquals(2, MiningMastersCompanionClient.remodelZoneList.size());
    assertTrue(log.toString().contains("Added zone mcmm:block_remodel_zones/mines/a.json"), log.toString());
    assertTrue(log.toString().contains("Error occurred while loading resource json mcmm:block_remodel_zones/mines/broken.json"), log.toString());
    assertFalse(log.toString().contains("notes.txt"), log.toString());
    assertTrue(tasks.get() > 0, "the parse runs on the executor that the game hands over");
    List<class_2960> models = List.of(class_2960.of("mcmm:block/a"), class_2960.of("mcmm:block/shared"));
    // mcmm:block/shared appears once although a.json and b.json both use it, and the order follows
    // first appearance.
    assertEquals(models, loaded);
    for (class_2960 model : models) {
      // Each model id maps to a key, and the model manager returns the model baked for that id
      // under it.
      assertEquals(new class_1087(model), client.method_1554().getModel(MiningMastersCompanionClient.extraModelKeys.get(model)));
    }
    // Two keys for three uses of models shows that the shared model is baked once.
    assertEquals(2, MiningMastersCompanionClient.extraModelKeys.size());
  }

  @Test
  void renderWalkingTheZonesWhileAReloadRefillsThemGoesOn(@TempDir Path pack) throws IOException {
    Path zones = Files.createDirectories(pack.resolve("assets/mcmm/block_remodel_zones"));
    Files.writeString(zones.resolve("a.json"), "{" + BOX + "\"block_models\": {}}");
    Files.writeString(zones.resolve("b.json"), "{" + BOX + "\"block_models\": {}}");
    // One reload store serves both loads, so the second load reads the same two files.
    class_3302.class_11558 reload = new class_3302.class_11558(new class_3300(List.of(pack)));
    new BlockModelDataLoader().load(reload, Runnable::run).join();
    Iterator<BlockRemodelZone> render = MiningMastersCompanionClient.remodelZoneList.iterator();
    render.next();

    new BlockModelDataLoader().load(reload, Runnable::run).join();
    // The iterator was opened and advanced before the second load. Its next call must not throw,
    // as ConcurrentModificationException from an ArrayList that was cleared and refilled would.
    assertDoesNotThrow(render::next);
  }

  @Test
  void zoneCodecRules() {
    // start_pos stays (4, -2, 9) as written although it is not the smaller corner, and the bare
    // key stone gains the minecraft namespace.
    BlockRemodelZone plain = parse("{\"start_pos\": [4, -2, 9], \"end_pos\": [0, 0, 0], \"block_models\": {\"stone\": \"mcmm:block/x\"}}");
    assertEquals(new class_2338(4, -2, 9), plain.getStartPos());
    assertEquals(Map.of(new class_2960("minecraft", "stone"), new class_2960("mcmm", "block/x")), plain.getBlockModels());
    // Both conditions are optional and come back empty when absent.
    assertEquals(Optional.empty(), plain.getRequiredPlayerListText());
    assertEquals(Optional.empty(), plain.getRequiredSidebarText());

    // 255 characters is the longest condition text accepted, and an empty string is accepted too.
    String longest = "x".repeat(255);
    BlockRemodelZone conditioned = parse("{" + BOX + "\"block_models\": {}, \"player_list_header_must_contain\": \"" + longest
        + "\", \"sidebar_must_contain\": \"\"}");
    assertEquals(Optional.of(longest), conditioned.getRequiredPlayerListText());
    assertEquals(Optional.of(""), conditioned.getRequiredSidebarText());

    // A missing required field is named in the error.
    assertParseFails("{\"start_pos\": [0, 0, 0], \"block_models\": {}}", "end_pos");
    // 256 characters is one over the limit.
    assertParseFails("{" + BOX + "\"block_models\": {}, \"sidebar_must_contain\": \"" + longest + "x\"}", "expected range [0-255]");
    assertParseFails("{" + BOX + "\"block_models\": {}, \"sidebar_must_contain\": 5}", "Not a string");
    // An upper-case letter in a block id is refused.
    assertParseFails("{" + BOX + "\"block_models\": {\"Stone\": \"mcmm:block/x\"}}", "identifier: Stone");
    // A position must be exactly three integers: two numbers, or a string among three, both fail
    // with the same message.
    assertParseFails("{\"start_pos\": [0, 0], \"end_pos\": [0, 0, 0], \"block_models\": {}}", "not a list of 3 ints");
    assertParseFails("{\"start_pos\": [0, \"up\", 0], \"end_pos\": [0, 0, 0], \"block_models\": {}}", "not a list of 3 ints");
  }

  private static BlockRemodelZone parse(String json) {
    // getOrThrow turns a parse error into an IllegalStateException carrying its message, which
    // assertParseFails catches.
    return BlockRemodelZone.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
  }

  private static void assertParseFails(String json, String message) {
    String error = assertThrows(IllegalStateException.class, () -> parse(json)).getMessage();
    assertTrue(error.contains(message), error);
  }
}
