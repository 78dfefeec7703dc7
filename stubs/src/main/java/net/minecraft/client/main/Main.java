// Stand-in for Minecraft's launcher (net.minecraft.client.main.Main): starts the client, and with it the mods, loads the
// resource-pack folders given as arguments, then runs one command a line from standard input and prints one line for
// each. Run it under the stand-in Fabric Loader agent so that the mods' mixins apply; the README shows how.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.caffeinemc.mods.sodium.client.render.chunk.compile.pipeline.BlockRenderer;
import net.fabricmc.fabric.impl.client.indigo.renderer.render.TerrainRenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_727;

public final class Main {
	private static final String USAGE = "usage: header [TEXT] | sidebar TEXT | render indigo|sodium BLOCK X Y Z | break BLOCK X Y Z | click ITEM... | reload";

	private Main() {
	}

	public static void main(String[] args) throws IOException {
		if (args.length == 0) {
			System.err.println("usage: Main RESOURCE_PACK_FOLDER...");
			System.exit(2);
		}
		List<Path> packs = Arrays.stream(args).map(Path::of).toList();
		ExecutorService worker = Executors.newSingleThreadExecutor();
		// Unlike Minecraft's launcher, nothing here calls the client's run loop; the client only
		// serves the commands below.
		class_310 client = new class_310();
		client.reloadResources(packs, worker).join();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			String text = line.trim().substring(words[0].length()).trim();
			String answer;
			try {
				answer = run(client, packs, worker, words, text);
			} catch (IllegalArgumentException | IllegalStateException e) {
				answer = USAGE;
			}
			System.out.println(answer);
		}
		worker.shutdown();
	}

	private static String run(class_310 client, List<Path> packs, ExecutorService worker, String[] words, String text) {
		switch (words[0]) {
			case "header" -> {
				client.field_1705.method_1750().setHeader(text.isEmpty() ? null : () -> text);
				return text.isEmpty() ? "header cleared" : "header set";
			}
			case "sidebar" -> {
				require(!text.isEmpty());
				client.field_1687.method_8428().addScoreHolder(() -> () -> text);
				return "sidebar holds " + text;
			}
			case "render" -> {
				require(words.length == 6);
				class_2680 state = new class_2680(class_2960.of(words[2]));
				class_2338 pos = position(words, 3);
				class_1087 model = client.method_1554().getBlockModel(state);
				List<class_1058> emitted;
				if (words[1].equals("indigo")) {
					TerrainRenderContext context = new TerrainRenderContext(client.field_1687);
					context.bufferModel(model, state, pos);
					emitted = context.editorQuad.emittedSprites;
				} else {
					require(words[1].equals("sodium"));
					BlockRenderer renderer = new BlockRenderer(client.field_1687);
					renderer.renderModel(model, state, pos, new class_2338(pos.x() & ~15, pos.y() & ~15, pos.z() & ~15));
					emitted = renderer.getForEmitting().emittedSprites;
				}
				return "emitted " + emitted;
			}
			case "break" -> {
				require(words.length == 5);
				class_2338 pos = position(words, 2);
				class_727 particle = new class_727(client.field_1687, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, 0, 0, 0,
						new class_2680(class_2960.of(words[1])), pos);
				return "particle sprite " + particle.getSprite();
			}
			case "click" -> {
				require(words.length > 1);
				List<class_1792> items = new ArrayList<>();
				for (String name : Arrays.asList(words).subList(1, words.length)) {
					items.add(item(name));
				}
				class_1703 menu = new class_1703(new class_1263(items));
				menu.method_30010(0, 0, class_1713.PICKUP, new class_1657());
				return menu.clicks() == 1 ? "click went through" : "click cancelled";
			}
			case "reload" -> {
				require(words.length == 1);
				client.reloadResources(packs, worker).join();
				return "reloaded";
			}
			default -> throw new IllegalArgumentException(words[0]);
		}
	}

	private static void require(boolean wellFormed) {
		if (!wellFormed) {
			throw new IllegalArgumentException();
		}
	}

	private static class_2338 position(String[] words, int first) {
		return new class_2338(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
	}

	/**
	 * The item of class_1802 that the field name names, or a new item outside that list for any other word.
	 */
	private static class_1792 item(String name) {
		try {
			return (class_1792) class_1802.class.getField(name).get(null);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			return new class_1792();
		}
	}
}
