// Stand-in for Minecraft's ResourceManager: finds resources in resource-pack folders (each holding assets/<namespace>/...);
// a later pack overrides an earlier one.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_3300 {
	private final List<Path> packs;

	public class_3300(List<Path> packs) {
		this.packs = packs;
	}

	/**
	 * Finds the resources under assets/<namespace>/<startingPath>/ whose ids pass the predicate.
	 */
	public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
		Map<class_2960, class_3298> found = new TreeMap<>(Comparator.comparing(class_2960::toString));
		for (Path pack : packs) {
			Path assets = pack.resolve("assets");
			if (!Files.isDirectory(assets)) {
				continue;
			}
			try (Stream<Path> files = Files.walk(assets)) {
				for (Path file : files.filter(Files::isRegularFile).toList()) {
					String[] parts = assets.relativize(file).toString().replace(File.separatorChar, '/').split("/", 2);
					// This stub counts every file under the folder, .mcmeta files included, while
					// Minecraft's manager reads .mcmeta files as metadata rather than as
					// resources.
					if (parts.length == 2 && parts[1].startsWith(startingPath + "/")) {
						class_2960 id = new class_2960(parts[0], parts[1]);
						if (allowedPathPredicate.test(id)) {
							found.put(id, new class_3298(file));
						}
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return found;
	}

	public Optional<class_3298> method_14486(class_2960 id) {
		for (int i = packs.size() - 1; i >= 0; i--) {
			Path file = packs.get(i).resolve("assets").resolve(id.namespace()).resolve(id.path());
			if (Files.isRegularFile(file)) {
				return Optional.of(new class_3298(file));
			}
		}
		return Optional.empty();
	}
}
