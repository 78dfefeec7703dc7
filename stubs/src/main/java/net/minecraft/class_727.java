// Stand-in for Minecraft's terrain particle, spawned when a block breaks: it takes its sprite from the block's model.
package net.minecraft;

public class class_727 extends class_3940 {
	public class_727(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_2680 state, class_2338 pos) {
		super(class_310.method_1551().method_1554().getBlockModel(state).method_68511());
	}
}
