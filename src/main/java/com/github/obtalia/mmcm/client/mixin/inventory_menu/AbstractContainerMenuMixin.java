package com.github.obtalia.mmcm.client.mixin.inventory_menu;

import com.github.obtalia.mmcm.client.mixin.rendering.TabListAccessor;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Blocks clicks in any container that shows one of the listed items, while on the Mines server.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1703.class)
public class AbstractContainerMenuMixin {
  /**
   * Static, so the list is built once per class load and shared by all menus.
   */
  @Unique
  private static final List<class_1792> mmcm$inventoryMenuOnlyItems = new ArrayList<>();
  static {
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8141);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8879);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8761);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8703);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8581);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8656);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8085);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8196);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8747);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8739);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8119);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8500);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8501);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8736);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8240);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8871);
    mmcm$inventoryMenuOnlyItems.add(class_1802.field_8157);
  }

  // For every click made in a container, cancel it if the container holds any item from the above list
  @Inject(method = "method_30010", at = @At("HEAD"), cancellable = true)
  void preventGlassPaneClick(int slotId, int button, class_1713 clickType, class_1657 player, CallbackInfo ci) {
    // Only active while the tab list header shows the Mines welcome text
    class_2561 tabListText = ((TabListAccessor) class_310.method_1551().field_1705.method_1750()).getHeader();
    // Header is null until the server sends one; then no click is blocked.
    if (tabListText != null) {
      // Text match is case sensitive and must include the trailing comma.
      if (tabListText.getString().contains("Welcome to the Mines,")) {
        // Check all slots present in the container
        for (class_1735 slot : ((class_1703) (Object) this).field_7761) {
          // If this slot is not null and holds an item
          if (slot != null && slot.method_7681()) {
            for (class_1792 itemType : mmcm$inventoryMenuOnlyItems) {
              // If that item is present, cancel the click event
              if (slot.field_7871.method_18861(itemType) > 0) {
                // The break leaves only the item loop; the slot scan goes on, but the click is
                // already cancelled.
                ci.cancel();
                break;
              }
            }
          }
        }
      }
    }
  }
}
