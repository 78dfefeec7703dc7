// Stand-in for Indigo's (Fabric's default renderer's) MutableQuadViewImpl: the quad that models emit into; it keeps the
// sprites of the quads emitted. Sodium's stand-in quad extends it.
package net.fabricmc.fabric.impl.client.indigo.renderer.mesh;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1058;

public class MutableQuadViewImpl implements QuadEmitter {
	public final List<class_1058> emittedSprites = new ArrayList<>();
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
}
