// Stand-in for Indigo's (Fabric's default renderer's) AbstractTerrainRenderContext.
package net.fabricmc.fabric.impl.client.indigo.renderer.render;

public abstract class AbstractTerrainRenderContext extends AbstractRenderContext {
	protected final BlockRenderInfo blockInfo = new BlockRenderInfo();
}
