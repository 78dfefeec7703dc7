/*
 * Adds a getter for the private blockInfo field of Indigo's AbstractTerrainRenderContext.
 * TerrainContextMixin reads the block view and side-cull check from it.
 */
package com.github.obtalia.mmcm.client.mixin.vanilla_renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.impl.client.indigo.renderer.render.AbstractTerrainRenderContext;
import net.fabricmc.fabric.impl.client.indigo.renderer.render.BlockRenderInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(AbstractTerrainRenderContext.class)
public interface AbstractTerrainContextAccessorMixin {
    @Accessor("blockInfo")
    BlockRenderInfo getBlockInfo();
}
