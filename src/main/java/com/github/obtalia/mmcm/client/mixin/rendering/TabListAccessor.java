/*
 * Exposes the header field field_2153 of class_355 so the remodel mixins can search it for
 * player-list text; callers treat a null header as no match.
 */
package com.github.obtalia.mmcm.client.mixin.rendering;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_355.class)
public interface TabListAccessor {
    @Accessor(value = "field_2153")
    class_2561 getHeader();
}
