/*
 * Adds a setter for the private field_62632 of class_3940; TerrainParticleMixin casts its particle
 * to this interface to replace that field with a value from a substitute model.
 */
package com.github.obtalia.mmcm.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_3940;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_3940.class)
public interface SingleQuadParticleAccessor {
    @Accessor("field_62632")
    void setSpriteAccessor(class_1058 value);
}
