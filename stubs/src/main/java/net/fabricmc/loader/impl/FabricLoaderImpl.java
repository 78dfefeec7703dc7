// Stand-in for Fabric Loader, run as a java agent (-javaagent:stubs/target/stubs.jar): at JVM start it reads each
// fabric.mod.json on the class path and applies the mixin configs they name through the real Mixin library; the game's
// client then calls startClient(), which runs the "main" entrypoints, then the "client" ones.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.launch.AgentMixinService;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class FabricLoaderImpl {
	private static final List<JsonObject> MODS = readMods();

	private FabricLoaderImpl() {
	}

	public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonObject mod : MODS) {
			if (mod.has("mixins")) {
				// Only plain string entries work here; the object form that Fabric Loader also
				// accepts ({"config": ..., "environment": ...}) throws.
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
		}
		// Mixin applies nothing before the environment reaches the DEFAULT phase; Fabric's launcher moves it there.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = AgentMixinService.transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name == null || name.startsWith("java/") || name.startsWith("jdk/") || name.startsWith("sun/")
						|| name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) {
					return null;
				}
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable failure) {
					// The JVM ignores a transformer's exception and would load the class unpatched: fail the load instead.
					failure.printStackTrace();
					return new byte[0];
				}
			}
		});
	}

	/**
	 * Runs every mod's "main" entrypoints, then every mod's "client" entrypoints.
	 */
	public static void startClient() {
		try {
			for (String kind : List.of("main", "client")) {
				for (JsonObject mod : MODS) {
					JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
					for (JsonElement name : entrypoints != null && entrypoints.has(kind) ? entrypoints.getAsJsonArray(kind).asList() : List.<JsonElement>of()) {
						// Each entry must be a plain class name; Fabric Loader also takes object
						// entries and Class::member forms, which fail here.
						Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
						if (kind.equals("main")) {
							((ModInitializer) entrypoint).onInitialize();
						} else {
							((ClientModInitializer) entrypoint).onInitializeClient();
						}
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not start an entrypoint", e);
		}
	}

	/**
	 * Every fabric.mod.json on the class path, read once at JVM start.
	 */
	private static List<JsonObject> readMods() {
		List<JsonObject> mods = new ArrayList<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return mods;
	}
}
