// Stand-in for Minecraft's Items: only the items that the mod names.
package net.minecraft;

public final class class_1802 {
	/**
	 * Each item here is a bare, unregistered object, unlike Minecraft's registered items.
	 */
	public static final class_1792 field_8141 = new class_1792(), field_8879 = new class_1792(), field_8761 = new class_1792(),
			field_8703 = new class_1792(), field_8581 = new class_1792(), field_8656 = new class_1792(), field_8085 = new class_1792(),
			field_8196 = new class_1792(), field_8747 = new class_1792(), field_8739 = new class_1792(), field_8119 = new class_1792(),
			field_8500 = new class_1792(), field_8501 = new class_1792(), field_8736 = new class_1792(), field_8240 = new class_1792(),
			field_8871 = new class_1792(), field_8157 = new class_1792();

	private class_1802() {
	}
}
