// Stand-in for Minecraft's Scoreboard: the score holders that the server has sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_269 {
	private final List<class_9015> scoreHolders = new ArrayList<>();

	public Collection<class_9015> method_1178() {
		return scoreHolders;
	}

	public void addScoreHolder(class_9015 holder) {
		scoreHolders.add(holder);
	}
}
