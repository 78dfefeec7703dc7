/*
 * Adds getters for the private random and matrixStack fields of Indigo's TerrainRenderContext.
 * TerrainContextMixin passes the random source to emitQuads and calls method_22909 on the stack
 * before cancelling.
 */
package com.github.obtalia.mmcm.client.mixin.vanilla_renderer;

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
    @Accessor("random")
    class_5819 getRandom();

    @Accessor("matrixStack")
    class_4587 getMatrixStack();
}
