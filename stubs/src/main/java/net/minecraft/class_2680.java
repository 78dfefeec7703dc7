// Stand-in for Minecraft's BlockState: a block, known here by its id.
package net.minecraft;

public record class_2680(class_2960 block) {
	public class_6880 method_41520() {
		return new class_6880(new class_5321(block));
	}
}
