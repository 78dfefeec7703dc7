// Stand-in for Minecraft's MatrixStack: a stack of poses, counted here.
package net.minecraft;

public class class_4587 {
	private int depth;

	public void method_22903() {
		depth++;
	}

	public void method_22909() {
		if (depth == 0) {
			throw new IllegalStateException("Pose stack is empty");
		}
		depth--;
	}

	public boolean isEmpty() {
		return depth == 0;
	}
}
