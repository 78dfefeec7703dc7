// Stand-in for Minecraft's InGameHud.
package net.minecraft;

public class class_329 {
	private final class_355 playerListHud = new class_355();

	public class_355 method_1750() {
		return playerListHud;
	}
}
