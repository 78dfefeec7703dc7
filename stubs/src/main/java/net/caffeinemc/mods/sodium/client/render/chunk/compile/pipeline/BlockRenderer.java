// Stand-in for Sodium's BlockRenderer: builds one block of a chunk.
package net.caffeinemc.mods.sodium.client.render.chunk.compile.pipeline;

import net.caffeinemc.mods.sodium.client.render.model.AbstractBlockRenderContext;
import net.caffeinemc.mods.sodium.client.render.model.MutableQuadViewImpl;
import net.caffeinemc.mods.sodium.client.services.PlatformModelEmitter;
import net.minecraft.class_1087;
import net.minecraft.class_11515;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class BlockRenderer extends AbstractBlockRenderContext {
	public BlockRenderer(class_1920 level) {
		super(level);
	}

	/**
	 * origin is ignored in this stub, while Sodium's renderModel uses it.
	 */
	public void renderModel(class_1087 model, class_2680 state, class_2338 pos, class_2338 origin) {
		defaultRenderType = class_11515.SOLID;
		PlatformModelEmitter.getInstance().emitModel(model, this::isFaceCulled, getForEmitting(), random, level, pos, state, this::bufferDefaultModel);
		defaultRenderType = null;
	}

	public MutableQuadViewImpl getForEmitting() {
		return editorQuad;
	}
}
