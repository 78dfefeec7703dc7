// Stand-in for Minecraft's ResourceReloader, with its class_11558: the state that one reload shares with its reloaders.
package net.minecraft;

public interface class_3302 {
	final class class_11558 {
		private final class_3300 resourceManager;

		public class_11558(class_3300 resourceManager) {
			this.resourceManager = resourceManager;
		}

		public class_3300 method_72361() {
			return resourceManager;
		}
	}
}
