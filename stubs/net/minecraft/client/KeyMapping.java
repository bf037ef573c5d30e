// Stand-in for Minecraft's KeyMapping: a named key, held or clicked.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;

public class KeyMapping {
	/** Host part: the key mappings the game knows, by name: its own, and those registered by mods. */
	public static final Map<String, KeyMapping> ALL = new HashMap<>();
	private final String name;
	private final int key;
	private boolean isDown;
	private int clickCount;

	/**
	 * Minecraft's constructor adds every mapping to ALL; this stub's constructor does not.
	 */
	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.key = keyCode;
	}

	public String getName() {
		return name;
	}

	public boolean isDown() {
		return isDown;
	}

	/** Holds or releases the key; in the stand-in a press also counts as one click. */
	public void setDown(boolean value) {
		if (value && !isDown)
			clickCount++;
		isDown = value;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	/** The key's name; the stand-in names the space bar and the letter keys. */
	public String saveString() {
		return "key.keyboard." + (key == 32 ? "space" : String.valueOf((char) Character.toLowerCase(key)));
	}

	public Component getTranslatedKeyMessage() {
		return Component.translatable(saveString());
	}
}
