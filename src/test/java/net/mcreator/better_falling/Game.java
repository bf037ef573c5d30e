package net.mcreator.better_falling;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

// Test helper: a game started through the stand-in, with a stone floor and a stone tower one block wide
// and two deep (z 0 and 1), and the player standing on the tower's north edge, facing out.
class Game {
	final Minecraft mc = Minecraft.start();
	final ServerLevel level = mc.getSingleplayerServer().overworld();
	/**
	 * Index 0 is the game's only player.
	 */
	final ServerPlayer player = level.players().get(0);
	final List<String> commands = mc.getSingleplayerServer().getCommands().performed;

	Game(int height) {
		for (int x = -16; x <= 16; x++)
			for (int z = -16; z <= 16; z++)
				set(x, 0, z, Blocks.STONE);
		for (int y = 1; y <= height; y++) {
			set(0, y, 0, Blocks.STONE);
			set(0, y, 1, Blocks.STONE);
		}
		// Stands on top of the tower, 0.1 from its north edge. Yaw 180 faces north, over the drop.
		player.setPos(0.5, height + 1, 0.1);
		player.setOnGround(true);
		face(180);
	}

	void set(int x, int y, int z, Block block) {
		level.setBlockAndUpdate(new BlockPos(x, y, z), block.defaultBlockState());
	}

	void face(float yaw) {
		player.setYRot(yaw);
		mc.player.setYRot(yaw);
	}

	BetterFallingModVariables.PlayerVariables vars() {
		return player.getData(BetterFallingModVariables.PLAYER_VARIABLES);
	}

	BetterFallingModVariables.PlayerVariables clientVars() {
		return mc.player.getData(BetterFallingModVariables.PLAYER_VARIABLES);
	}

	// One game tick with the named key mappings held, e.g. "key.forward" or "key.better_falling.freefall".
	void tick(String... keys) {
		// Keys are held for this one tick only. Each call therefore counts as a fresh press.
		for (String key : keys)
			KeyMapping.ALL.get(key).setDown(true);
		mc.tick();
		// Releases every mapping, not only the named ones.
		KeyMapping.ALL.values().forEach(key -> key.setDown(false));
	}

	// Ticks until the condition holds, at most max ticks, and fails if it never does.
	void tickUntil(BooleanSupplier condition, int max) {
		// The condition is checked before each tick, so one that already holds costs no ticks.
		for (int i = 0; i < max && !condition.getAsBoolean(); i++)
			tick();
		assertTrue(condition.getAsBoolean(), "condition not reached in " + max + " ticks");
	}

	boolean ran(String command) {
		// Matches on the ending, so any text before the command in a recorded line is ignored.
		return commands.stream().anyMatch(line -> line.endsWith(command));
	}

	boolean drawn(String text) {
		return mc.frame.strings.contains(text);
	}

	String clientAnimation() {
		// A removed key reads as "", which the stop-message checks rely on.
		return mc.player.getPersistentData().getString("PlayerCurrentAnimation");
	}
}
