package net.mcreator.better_falling.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;

// The start: plays the host's part. It loads the mod through the stand-in in stubs/, builds a stone
// floor and a stone tower as high as its argument, puts the player on the tower's edge facing out,
// and runs one game tick per line of standard input, printing what the client shows after each.
// The words of a line are held or done in that tick: forward, jump, sneak, a key mapping's name, or
// the message of a button of the open screen.
public class BetterFallingExample {
	public static void main(String[] args) throws IOException {
		// With no argument the tower is 20 blocks high; an argument that is not a whole number
		// makes parseInt throw before anything is built.
		int height = args.length > 0 ? Integer.parseInt(args[0]) : 20;
		Minecraft minecraft = Minecraft.start();
		ServerLevel level = minecraft.getSingleplayerServer().overworld();
		// Stone floor of 65 by 65 blocks at y 0, from -32 to 32 on both axes, so a fall off the
		// tower ends on stone.
		for (int x = -32; x <= 32; x++)
			for (int z = -32; z <= 32; z++)
				level.setBlockAndUpdate(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState());
		// The tower is one column at x 0, z 0 from y 1 up to the height; a height of 0 or less
		// builds no tower.
		for (int y = 1; y <= height; y++)
			level.setBlockAndUpdate(new BlockPos(0, y, 0), Blocks.STONE.defaultBlockState());
		Entity player = level.getEntity(minecraft.player.getId());
		// Feet at height + 1 rest on the tower's top block; z 0.1 is near its low-z face, and yaw
		// 180 faces toward -z, so "forward" walks off that edge.
		player.setPos(0.5, height + 1, 0.1);
		player.setOnGround(true);
		player.setYRot(180);
		// The yaw is set on the client player too, so both sides face the same way from the first
		// tick.
		minecraft.player.setYRot(180);
		List<String> commands = minecraft.getSingleplayerServer().getCommands().performed;
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		int tick = 0;
		for (String line; (line = input.readLine()) != null;) {
			// Keys named in the line are held before the tick runs; a word that is no key is tried
			// as the message of a visible button.
			for (String word : line.trim().split("\\s+")) {
				KeyMapping key = switch (word) {
					case "forward" -> minecraft.options.keyUp;
					case "jump" -> minecraft.options.keyJump;
					case "sneak" -> minecraft.options.keyShift;
					default -> KeyMapping.ALL.get(word);
				};
				if (key != null)
					key.setDown(true);
				else if (minecraft.screen != null)
					for (AbstractWidget widget : List.copyOf(minecraft.screen.children()))
						if (widget instanceof Button button && button.visible && button.getMessage().getString().equals(word))
							button.onPress();
			}
			minecraft.tick();
			// Every key is released after the tick, so a key is held only in the ticks whose line
			// names it.
			KeyMapping.ALL.values().forEach(key -> key.setDown(false));
			List<String> widgets = new ArrayList<>();
			// Only visible widgets are listed; an edit box also shows its text after "=".
			if (minecraft.screen != null)
				for (AbstractWidget widget : minecraft.screen.children())
					if (widget.visible)
						widgets.add(widget.getMessage().getString() + (widget instanceof EditBox field ? "=" + field.getValue() : ""));
			System.out.printf("tick %d y=%.2f dy=%.3f animation=%s hud=%s screen=%s commands=%s%n", ++tick, player.getY(), player.getDeltaMovement().y(),
					minecraft.player.getPersistentData().getString("PlayerCurrentAnimation"), minecraft.frame.strings, widgets, commands);
			// Cleared after each printout, so each line lists only the commands run in that tick.
			commands.clear();
		}
	}
}
