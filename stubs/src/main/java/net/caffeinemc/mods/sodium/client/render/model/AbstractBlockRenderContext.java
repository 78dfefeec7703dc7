// Stand-in for Sodium's AbstractBlockRenderContext: the state of the block being drawn; nothing is culled here.
package net.caffeinemc.mods.sodium.client.render.model;

import java.util.function.Predicate;

import net.minecraft.class_1087;
import net.minecraft.class_11515;
import net.minecraft.class_1920;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

public abstract class AbstractBlockRenderContext {
	protected final MutableQuadViewImpl editorQuad = new MutableQuadViewImpl();
	protected final class_5819 random = new class_5819();
	protected final class_1920 level;
	protected class_11515 defaultRenderType;

	protected AbstractBlockRenderContext(class_1920 level) {
		this.level = level;
	}

	public boolean isFaceCulled(class_2350 face) {
		return false;
	}

	/**
	 * Buffers a plain model whole, with its own sprite.
	 */
	public void bufferDefaultModel(class_1087 model, class_2680 state, Predicate<class_2350> cullTest) {
		editorQuad.spriteBake(model.method_68511(), 0).emit();
	}

	public class_11515 getDefaultRenderType() {
		return defaultRenderType;
	}
}
