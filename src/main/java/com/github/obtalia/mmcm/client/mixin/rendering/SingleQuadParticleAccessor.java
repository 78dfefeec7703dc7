/*
 * Exposes a setter for field_62632 of class_3940, which the terrain particle mixin uses to put a
 * replacement model's particle sprite on a particle.
 */
package com.github.obtalia.mmcm.client.mixin.rendering;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_3940;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_3940.class)
public interface SingleQuadParticleAccessor {
    @Accessor(value="field_62632")
    void setSpriteAccessor(class_1058 sprite);
}
