/*
 * Calls getEmitter of AbstractRenderContext, giving the terrain context mixin the QuadEmitter into
 * which a replacement model's quads are written.
 */
package com.github.obtalia.mmcm.client.mixin.rendering.vanilla_renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.impl.client.indigo.renderer.render.AbstractRenderContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(AbstractRenderContext.class)
public interface RenderContextAccessorMixin {
    @Invoker(value = "getEmitter")
    QuadEmitter invokeGetEmitter();
}
