/*
 * Exposes three fields of Sodium's AbstractBlockRenderContext. The random and level getters feed
 * emitModel when a replacement model is emitted, and the render type setter lets that path clear
 * defaultRenderType before cancelling.
 */
package com.github.obtalia.mmcm.client.mixin.rendering.sodium;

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

    @Accessor(value = "level")
    class_1920 getLevel();

    @Accessor(value = "defaultRenderType")
    void setDefaultRenderType(class_11515 type);
}
