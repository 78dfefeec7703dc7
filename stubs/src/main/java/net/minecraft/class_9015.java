// Stand-in for Minecraft's ScoreHolder: whatever has a score on the scoreboard.
package net.minecraft;

@FunctionalInterface
public interface class_9015 {
	class_2561 method_55423();
}
