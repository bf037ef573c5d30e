// Stand-in for Minecraft's AbstractWidget: a widget's message and visibility; nothing is rendered.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	public boolean visible = true;
	private final Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		// Position and size are dropped, unlike Minecraft.
		this.message = message;
	}

	public Component getMessage() {
		return message;
	}
}
