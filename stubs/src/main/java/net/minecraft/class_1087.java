// Stand-in for Minecraft's BlockStateModel (with the emitQuads that Fabric API adds): a baked model, known here by its
// id; its one quad and its particle use a sprite of the same id.
package net.minecraft;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;

public record class_1087(class_2960 id) {
	public class_1058 method_68511() {
		return new class_1058(id);
	}

	public void emitQuads(QuadEmitter emitter, class_1920 blockView, class_2338 pos, class_2680 state, class_5819 random, Predicate<class_2350> cullTest) {
		// Ignores cullTest; Fabric API's models drop the faces that it culls.
		emitter.spriteBake(method_68511(), 0).emit();
	}
}
