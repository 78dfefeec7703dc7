/*
 * Client-side helper holding an inclusive, axis-aligned containment test for block positions.
 */
package com.github.obtalia.mmcm.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;

@Environment(EnvType.CLIENT)
public class Utils {
  /**
   * Returns whether the BlockPos is inside the region created by two other BlockPos
   */
  public static boolean blockPosIsBetween(class_2338 pos, class_2338 pos1, class_2338 pos2) {
    // Corners are ordered per axis, so their order does not matter, and both bounds are inclusive.
    // With corners (5,0,5) and (0,3,0), position (5,3,0) is inside but (6,3,0) is not.
    int minX = Math.min(pos1.method_10263(), pos2.method_10263());
    int maxX = Math.max(pos1.method_10263(), pos2.method_10263());
    int minY = Math.min(pos1.method_10264(), pos2.method_10264());
    int maxY = Math.max(pos1.method_10264(), pos2.method_10264());
    int minZ = Math.min(pos1.method_10260(), pos2.method_10260());
    int maxZ = Math.max(pos1.method_10260(), pos2.method_10260());
    return ((pos.method_10263() >= minX && pos.method_10263() <= maxX)
            && (pos.method_10264() >= minY && pos.method_10264() <= maxY)
            && (pos.method_10260() >= minZ && pos.method_10260() <= maxZ));
  }
}
