// Stand-in for Fabric API's QuadEmitter: takes the quads a model emits; a quad here is only its sprite.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.minecraft.class_1058;

public interface QuadEmitter {
	QuadEmitter spriteBake(class_1058 sprite, int bakeFlags);

	QuadEmitter emit();
}
