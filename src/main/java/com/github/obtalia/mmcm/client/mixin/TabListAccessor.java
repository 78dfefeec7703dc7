/*
 * Adds a getter for the private field_2153 of class_355, whose text the remodel mixins compare
 * against each zone's required player-list text.
 */
package com.github.obtalia.mmcm.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_355.class)
@Environment(EnvType.CLIENT)
public interface TabListAccessor {
    @Accessor("field_2153")
    class_2561 getHeader();
}
