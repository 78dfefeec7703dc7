// Stand-in for Sodium's PlatformModelEmitter: has a model emit its quads into Sodium's quad; every model here is a
// Fabric model, so the bufferer for plain models goes unused.
package net.caffeinemc.mods.sodium.client.services;

import java.util.function.Predicate;

import net.caffeinemc.mods.sodium.client.render.model.MutableQuadViewImpl;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

public class PlatformModelEmitter {
	private static final PlatformModelEmitter INSTANCE = new PlatformModelEmitter();

	public static PlatformModelEmitter getInstance() {
		return INSTANCE;
	}

	public void emitModel(class_1087 model, Predicate<class_2350> cullTest, MutableQuadViewImpl quad, class_5819 random, class_1920 level,
			class_2338 pos, class_2680 state, Bufferer bufferer) {
		model.emitQuads(quad, level, pos, state, random, cullTest);
	}

	@FunctionalInterface
	public interface Bufferer {
		void emit(class_1087 model, class_2680 state, Predicate<class_2350> cullTest);
	}
}
