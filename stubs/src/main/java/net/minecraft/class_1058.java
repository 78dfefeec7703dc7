// Stand-in for Minecraft's Sprite: a texture, known here by its id alone.
package net.minecraft;

public record class_1058(class_2960 id) {
	@Override
	public String toString() {
		return id.toString();
	}
}
