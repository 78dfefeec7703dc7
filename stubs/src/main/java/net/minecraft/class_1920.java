// Stand-in for Minecraft's BlockRenderView: the blocks that a renderer reads around a block.
package net.minecraft;

public interface class_1920 {
}
