// Stand-in for Indigo's (Fabric's default renderer's) AbstractRenderContext: models emit into its quad.
package net.fabricmc.fabric.impl.client.indigo.renderer.render;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.impl.client.indigo.renderer.mesh.MutableQuadViewImpl;

public abstract class AbstractRenderContext {
	public final MutableQuadViewImpl editorQuad = new MutableQuadViewImpl();

	protected QuadEmitter getEmitter() {
		return editorQuad;
	}
}
