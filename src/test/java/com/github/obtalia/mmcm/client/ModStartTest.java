/*
 * Runs one resource reload on a new client over the test pack, with its tasks run inline, and
 * captures standard error while it runs. The log must show the greeting and the added zone file.
 * Afterwards MiningMastersCompanionClient's static state must hold one zone and a model key for
 * mcmm:block/mine_stone.
 */
package com.github.obtalia.mmcm.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class ModStartTest {
  @Test
  void startRunsBothEntrypointsAndAReloadReachesTheDataLoader() {
    PrintStream console = System.err;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    System.setErr(new PrintStream(log, true));
    try {
      new class_310().reloadResources(List.of(Path.of("src/test/resources/pack")), Runnable::run).join();
    } finally {
      System.setErr(console);
    }

    assertTrue(log.toString().contains("Hello Fabric world!"), log.toString());
    assertTrue(log.toString().contains("Added zone mcmm:block_remodel_zones/mines.json"), log.toString());
    assertEquals(1, MiningMastersCompanionClient.remodelZoneList.size());
    assertTrue(MiningMastersCompanionClient.extraModelKeys.containsKey(class_2960.of("mcmm:block/mine_stone")));
  }
}
