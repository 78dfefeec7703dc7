// Stand-in for Minecraft's Slot: one slot of an inventory, shown in a menu.
package net.minecraft;

public class class_1735 {
	public final class_1263 field_7871;
	private final int index;

	public class_1735(class_1263 inventory, int index) {
		this.field_7871 = inventory;
		this.index = index;
	}

	/**
	 * True for every slot in range; Minecraft's tests for a nonempty stack.
	 */
	public boolean method_7681() {
		return index < field_7871.size();
	}
}
