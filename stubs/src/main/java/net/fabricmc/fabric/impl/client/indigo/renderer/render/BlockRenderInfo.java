// Stand-in for Indigo's (Fabric's default renderer's) BlockRenderInfo: the block view and the cull test for the block
// being drawn; nothing is culled here.
package net.fabricmc.fabric.impl.client.indigo.renderer.render;

import net.minecraft.class_1920;
import net.minecraft.class_2350;

public class BlockRenderInfo {
	public class_1920 blockView;

	public boolean shouldCullSide(class_2350 face) {
		return false;
	}
}
