// Stand-in for Minecraft's Options: the game's own key mappings that the mod and the host read.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

/**
 * Holds three key mappings, unlike Minecraft's many.
 */
public class Options {
	public final KeyMapping keyUp = register(new KeyMapping("key.forward", GLFW.GLFW_KEY_W, "key.categories.movement"));
	public final KeyMapping keyJump = register(new KeyMapping("key.jump", GLFW.GLFW_KEY_SPACE, "key.categories.movement"));
	public final KeyMapping keyShift = register(new KeyMapping("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement"));

	private static KeyMapping register(KeyMapping key) {
		KeyMapping.ALL.put(key.getName(), key);
		return key;
	}
}
