// Stand-in for Minecraft's SlotActionType: the kind of a click in a menu.
package net.minecraft;

public enum class_1713 {
	PICKUP, QUICK_MOVE
}
