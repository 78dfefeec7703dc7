// Stand-in for Minecraft's Inventory: one item in each slot.
package net.minecraft;

import java.util.Collections;
import java.util.List;

public class class_1263 {
	private final List<class_1792> items;

	public class_1263(List<class_1792> items) {
		this.items = items;
	}

	public int size() {
		return items.size();
	}

	public int method_18861(class_1792 item) {
		return Collections.frequency(items, item);
	}
}
