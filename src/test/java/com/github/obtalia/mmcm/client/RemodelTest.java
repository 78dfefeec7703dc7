/*
 * Writes three zone files into a temporary pack once and reloads a shared client over it. The
 * tests then check that stone inside a zone whose condition holds is drawn and broken with the
 * zone's sprite. This is checked along three paths: Indigo's terrain context, Sodium's block
 * renderer and the block break particle. Each test starts from a fresh client.field_1687 and the
 * Mines header, so sidebar entries added by one test do not carry into the next.
 */
package com.github.obtalia.mmcm.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.obtalia.mmcm.client.mixin.rendering.vanilla_renderer.TerrainRenderContextAccessorMixin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.caffeinemc.mods.sodium.client.render.chunk.compile.pipeline.BlockRenderer;
import net.fabricmc.fabric.impl.client.indigo.renderer.render.TerrainRenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_727;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 4 to 6 and the zone rules they share, on a zone from (10, 5, 10) to (0, 0, 0) that maps stone while the header
 * holds "Welcome to the Mines," or the sidebar holds "Mine 1", one from (5, 0, 0) to (20, 5, 0) while the sidebar holds
 * "Deep" and one from (40, 0, 0) to (50, 5, 10) while the header holds "Welcome to the Lobby".
 */
class RemodelTest {
  private static final class_2680 STONE = new class_2680(class_2960.of("stone"));
  private static final class_1058 REPLACEMENT = new class_1058(class_2960.of("mcmm:block/mine_stone"));
  private static final class_1058 ORIGINAL = new class_1058(class_2960.of("minecraft:block/stone"));
  /**
   * Lies in the mine box, which spans 0 to 10 on x and z and 0 to 5 on y. It is not in the deep
   * box, which needs z = 0.
   */
  private static final class_2338 INSIDE = new class_2338(3, 2, 1);
  /**
   * x = 11 is one past the mine box's largest x of 10, and z = 1 keeps it out of the deep box, so
   * no zone covers it.
   */
  private static final class_2338 OUTSIDE = new class_2338(11, 2, 1);
  /**
   * x = 18 is past the mine box's 10 yet within the deep box's 5 to 20, with the z = 0 that box
   * needs, so only the deep zone covers it.
   */
  private static final class_2338 DEEP = new class_2338(18, 2, 0);
  /**
   * Inside only the lobby box, 40 to 50 on x and 0 to 10 on z.
   */
  private static final class_2338 LOBBY = new class_2338(45, 2, 1);

  /**
   * A static temp dir is made once for the class, so the pack written in startWithZone serves
   * every test.
   */
  @TempDir
  static Path pack;
  private static class_310 client;

  @BeforeAll
  static void startWithZone() throws IOException {
    // Zone files are read from this folder, and the log names each one by namespace and path, as
    // in mcmm:block_remodel_zones/mine.json.
    Path zones = Files.createDirectories(pack.resolve("assets/mcmm/block_remodel_zones"));
    // The corners are given larger first, so the box must be built from the minimum and maximum on
    // each axis rather than from their order.
    Files.writeString(zones.resolve("mine.json"), "{\"start_pos\": [10, 5, 10], \"end_pos\": [0, 0, 0], \"block_models\": "
        + "{\"stone\": \"mcmm:block/mine_stone\"}, \"player_list_header_must_contain\": \"Welcome to the Mines,\", "
        + "\"sidebar_must_contain\": \"Mine 1\"}");
    Files.writeString(zones.resolve("deep.json"), "{\"start_pos\": [5, 0, 0], \"end_pos\": [20, 5, 0], \"block_models\": "
        + "{\"stone\": \"mcmm:block/deep_stone\"}, \"sidebar_must_contain\": \"Deep\"}");
    Files.writeString(zones.resolve("lobby.json"), "{\"start_pos\": [40, 0, 0], \"end_pos\": [50, 5, 10], \"block_models\": "
        + "{\"stone\": \"mcmm:block/lobby_stone\"}, \"player_list_header_must_contain\": \"Welcome to the Lobby\"}");
    client = new class_310();
    // Runnable::run runs the reload's tasks on this thread, and join waits for the whole reload,
    // so the zones are in place before any test.
    client.reloadResources(List.of(pack), Runnable::run).join();
  }

  @BeforeEach
  void joinTheMines() {
    // A new level per test drops the sidebar entries that earlier tests added through method_8428.
    client.field_1687 = new class_638();
    client.field_1705.method_1750().setHeader(() -> "Welcome to the Mines, Steve");
  }

  @Test
  void indigoEmitsTheReplacementAndLeavesThePoseStackAsItWas() {
    assertEquals(List.of(REPLACEMENT), indigo(STONE, INSIDE));
    assertEquals(List.of(ORIGINAL), indigo(STONE, OUTSIDE));
  }

  @Test
  void sodiumEmitsTheReplacementAndClearsTheDefaultRenderType() {
    BlockRenderer renderer = new BlockRenderer(client.field_1687);
    renderer.renderModel(client.method_1554().getBlockModel(STONE), STONE, INSIDE, new class_2338(0, 0, 0));
    assertEquals(List.of(REPLACEMENT), renderer.getForEmitting().emittedSprites);
    // null shows that renderModel leaves no default render type behind once the block is done.
    assertNull(renderer.getDefaultRenderType());

    // Dirt has no entry in block_models, so even inside the zone it keeps its own sprite.
    assertEquals(List.of(new class_1058(class_2960.of("minecraft:block/dirt"))), sodium(new class_2680(class_2960.of("dirt")), INSIDE));
  }

  @Test
  void breakParticleTakesTheReplacementSprite() {
    assertEquals(REPLACEMENT, particleSprite(INSIDE));
    assertEquals(ORIGINAL, particleSprite(OUTSIDE));
  }

  @Test
  void zoneBoxIsInclusiveWithCornersInAnyOrder() {
    // (0, 0, 0) and (10, 5, 10) are the corners themselves, so both ends are inclusive; y = 6 and
    // x = -1 each step one block past a face.
    assertEquals(REPLACEMENT, particleSprite(new class_2338(0, 0, 0)));
    assertEquals(REPLACEMENT, particleSprite(new class_2338(10, 5, 10)));
    assertEquals(ORIGINAL, particleSprite(new class_2338(10, 6, 10)));
    assertEquals(ORIGINAL, particleSprite(new class_2338(-1, 0, 0)));
  }

  @Test
  void zoneIsSkippedOnlyWhenHeaderAndSidebarChecksBothFail() {
    // With no header and no sidebar entry, both checks fail, so the mine zone stays off.
    client.field_1705.method_1750().setHeader(null);
    assertEquals(ORIGINAL, particleSprite(INSIDE));

    client.field_1705.method_1750().setHeader(() -> "Welcome to the Lobby");
    assertEquals(ORIGINAL, particleSprite(INSIDE));

    // The sidebar line contains Mine 1, so the sidebar check alone turns the zone back on while
    // the header still fails.
    client.field_1687.method_8428().addScoreHolder(() -> () -> "Mine 1 - Floor 3");
    assertEquals(REPLACEMENT, particleSprite(INSIDE));
  }

  @Test
  void zoneWithOneConditionAppliesOnlyWhileItIsMet() {
    // Under the Mines header with no sidebar entry, the deep zone (sidebar only) and the lobby
    // zone (Lobby header only) each have their single condition unmet.
    assertEquals(List.of(ORIGINAL), indigo(STONE, DEEP));
    assertEquals(List.of(ORIGINAL), sodium(STONE, DEEP));
    assertEquals(ORIGINAL, particleSprite(LOBBY));

    client.field_1687.method_8428().addScoreHolder(() -> () -> "Deep");
    client.field_1705.method_1750().setHeader(() -> "Welcome to the Lobby");
    // Neither DEEP nor LOBBY is in the mine box, so the Mines header no longer holding does not
    // matter here.
    assertEquals(new class_1058(class_2960.of("mcmm:block/deep_stone")), particleSprite(DEEP));
    assertEquals(new class_1058(class_2960.of("mcmm:block/lobby_stone")), particleSprite(LOBBY));
  }

  @Test
  void whereZonesOverlapOneGivesTheBlockItsModelAndParticle() {
    client.field_1687.method_8428().addScoreHolder(() -> () -> "Deep");
    // (7, 2, 0) lies in both the mine box and the deep box, and both zones are active. The test
    // pins no winner, only a single sprite that Sodium and the particle agree on with Indigo.
    class_2338 both = new class_2338(7, 2, 0);
    List<class_1058> emitted = indigo(STONE, both);
    assertEquals(1, emitted.size());
    assertEquals(emitted, sodium(STONE, both));
    assertEquals(emitted.get(0), particleSprite(both));
  }

  private static List<class_1058> sodium(class_2680 state, class_2338 pos) {
    BlockRenderer renderer = new BlockRenderer(client.field_1687);
    // The origin is (0, 0, 0); the sprites are read back from the quad the renderer emits into.
    renderer.renderModel(client.method_1554().getBlockModel(state), state, pos, new class_2338(0, 0, 0));
    return renderer.getForEmitting().emittedSprites;
  }

  private static List<class_1058> indigo(class_2680 state, class_2338 pos) {
    TerrainRenderContext context = new TerrainRenderContext(client.field_1687);
    context.bufferModel(client.method_1554().getBlockModel(state), state, pos);
    // The pose stack must be empty again after bufferModel, so whatever a remodelled block pushes
    // is popped before it returns.
    assertTrue(((TerrainRenderContextAccessorMixin) context).getMatrixStack().isEmpty());
    return context.editorQuad.emittedSprites;
  }

  private static class_1058 particleSprite(class_2338 pos) {
    // Builds the break particle for STONE at the block's own coordinates with zero velocity and
    // returns the sprite it picked.
    return new class_727(client.field_1687, pos.x(), pos.y(), pos.z(), 0, 0, 0, STONE, pos).getSprite();
  }
}
