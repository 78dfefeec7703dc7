/*
 * Exposes the random and matrixStack fields of TerrainRenderContext: the random is handed to a
 * replacement model's emitQuads, and the matrix stack is popped after cancelling bufferModel.
 */
package com.github.obtalia.mmcm.client.mixin.rendering.vanilla_renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.impl.client.indigo.renderer.render.TerrainRenderContext;
import net.minecraft.class_4587;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(TerrainRenderContext.class)
public interface TerrainRenderContextAccessorMixin {
    @Accessor(value = "random")
    class_5819 getRandom();

    @Accessor(value = "matrixStack")
    class_4587 getMatrixStack();


}
