/*
 * Adds an invoker for the non-public getEmitter method of Indigo's AbstractRenderContext.
 * TerrainContextMixin uses it to obtain the QuadEmitter that receives a substitute model's quads.
 */
package com.github.obtalia.mmcm.client.mixin.vanilla_renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.impl.client.indigo.renderer.render.AbstractRenderContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(AbstractRenderContext.class)
public interface RenderContextAccessorMixin {
    @Invoker("getEmitter")
    QuadEmitter invokeGetEmitter();
}
