// Stand-in for Minecraft's PlayerListHud: the player list, with the header that the server sends.
package net.minecraft;

public class class_355 {
	private class_2561 field_2153;

	public void setHeader(class_2561 header) {
		field_2153 = header;
	}
}
