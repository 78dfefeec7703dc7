// Stand-in for Indigo's (Fabric's default renderer's) TerrainRenderContext: builds one block of a chunk.
package net.fabricmc.fabric.impl.client.indigo.renderer.render;

import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_5819;

public class TerrainRenderContext extends AbstractTerrainRenderContext {
	private final class_5819 random = new class_5819();
	private final class_4587 matrixStack = new class_4587();

	public TerrainRenderContext(class_1920 blockView) {
		blockInfo.blockView = blockView;
	}

	public void bufferModel(class_1087 model, class_2680 state, class_2338 pos) {
		matrixStack.method_22903();
		// Unlike Indigo, this stub does no per-block setup and wraps no failure in a crash report.
		model.emitQuads(getEmitter(), blockInfo.blockView, pos, state, random, blockInfo::shouldCullSide);
		matrixStack.method_22909();
	}
}
