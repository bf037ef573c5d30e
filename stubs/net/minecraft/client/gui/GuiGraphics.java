// Stand-in for Minecraft's GuiGraphics: keeps each string drawn and where, instead of rendering it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
	/** Host part: each string drawn in this frame, in order. */
	public final List<String> strings = new ArrayList<>();
	/** Host part: where each of those strings was drawn, as {x, y}. */
	public final List<int[]> positions = new ArrayList<>();

	public int guiWidth() {
		// Fixed here; Minecraft gives the scaled window width.
		return 427;
	}

	public int guiHeight() {
		return 240;
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		strings.add(text);
		positions.add(new int[]{x, y});
		return x;
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}
}
