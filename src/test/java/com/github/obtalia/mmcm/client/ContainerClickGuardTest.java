/*
 * Checks that a PICKUP click on slot 0 of a menu gets through, counted as 1, unless the player
 * list header carries the Mines greeting and the menu's items include class_1802.field_8157, which
 * drops the count to 0. The header set on the shared client stays for later calls, so the
 * assertions build on each other in order.
 */
package com.github.obtalia.mmcm.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ContainerClickGuardTest {
  private static class_310 client;

  @BeforeAll
  static void start() {
    client = new class_310();
  }

  @Test
  void clickIsCancelledOnlyInTheMinesWithAListedItemInTheMenu() {
    List<class_1792> withPane = List.of(new class_1792(), class_1802.field_8157);
    assertEquals(1, clicks(withPane), "no header");

    client.field_1705.method_1750().setHeader(() -> "Welcome to the Lobby");
    assertEquals(1, clicks(withPane), "header without the text");

    client.field_1705.method_1750().setHeader(() -> "Welcome to the Mines, Steve");
    assertEquals(0, clicks(withPane), "header with the text and a listed item");
    assertEquals(1, clicks(List.of(new class_1792())), "no listed item");
  }

  /**
   * Returns 1 when the click reaches the menu and 0 when it is cancelled, as the assertions above
   * expect.
   */
  private static int clicks(List<class_1792> items) {
    class_1703 menu = new class_1703(new class_1263(items));
    menu.method_30010(0, 0, class_1713.PICKUP, new class_1657());
    return menu.clicks();
  }
}
