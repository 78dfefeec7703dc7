// Stand-in for Minecraft's ScreenHandler (a container menu): one slot for each of its inventory's items; it counts the
// clicks that it performs.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();
	private int clicks;

	public class_1703(class_1263 inventory) {
		for (int i = 0; i < inventory.size(); i++) {
			field_7761.add(new class_1735(inventory, i));
		}
	}

	/**
	 * Only counts the click, unlike Minecraft's, which moves items.
	 */
	public void method_30010(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		clicks++;
	}

	public int clicks() {
		return clicks;
	}
}
