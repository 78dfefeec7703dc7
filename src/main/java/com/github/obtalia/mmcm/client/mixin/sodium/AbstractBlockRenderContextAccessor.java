/*
 * Exposes the random, level and defaultRenderType fields of Sodium's AbstractBlockRenderContext.
 * SodiumBlockRendererMixin casts the BlockRenderer to this interface, passes the first two to
 * emitModel and sets the third to null after emitting a substitute model.
 */
package com.github.obtalia.mmcm.client.mixin.sodium;

import net.caffeinemc.mods.sodium.client.render.model.AbstractBlockRenderContext;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11515;
import net.minecraft.class_1920;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(AbstractBlockRenderContext.class)
public interface AbstractBlockRenderContextAccessor {
    @Accessor("random")
    class_5819 getRandom();
    @Accessor("level")
    class_1920 getLevel();
    @Accessor("defaultRenderType")
    void setDefaultRenderType(class_11515 value);
}
