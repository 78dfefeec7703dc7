// Stand-in for Indigo's (Fabric's default renderer's) AbstractRenderContext: its quad emitter keeps the sprites of the
// quads emitted into it.
package net.fabricmc.fabric.impl.client.indigo.renderer.render;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1058;

public abstract class AbstractRenderContext {
	public final List<class_1058> emittedSprites = new ArrayList<>();
	private final QuadEmitter emitter = new QuadEmitter() {
		private class_1058 sprite;

		@Override
		public QuadEmitter spriteBake(class_1058 sprite, int bakeFlags) {
			this.sprite = sprite;
			return this;
		}

		@Override
		public QuadEmitter emit() {
			emittedSprites.add(sprite);
			return this;
		}
	};

	protected QuadEmitter getEmitter() {
		return emitter;
	}
}
