// Stand-in for Minecraft's Commands: keeps each command line run; it parses and plays nothing.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
	/** Host part: each command run, as "source: command" with a leading slash dropped. */
	public final List<String> performed = new ArrayList<>();

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		performed.add(source.getTextName() + ": " + (command.startsWith("/") ? command.substring(1) : command));
	}
}
