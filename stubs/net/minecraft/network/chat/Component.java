// Stand-in for Minecraft's Component: text; a translatable one gives its key back, as no language is loaded.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static Component literal(String text) {
		return () -> text;
	}

	static Component translatable(String key) {
		return () -> key;
	}
}
