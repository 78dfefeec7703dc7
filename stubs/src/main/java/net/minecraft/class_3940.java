// Stand-in for Minecraft's single-quad (billboard) particle: a particle drawn with one sprite.
package net.minecraft;

public abstract class class_3940 {
	private class_1058 field_62632;

	protected class_3940(class_1058 sprite) {
		this.field_62632 = sprite;
	}

	public class_1058 getSprite() {
		return field_62632;
	}
}
