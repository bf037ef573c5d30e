/*
 * Turns the entity's AutoFreefall player variable on and marks the variables dirty through
 * markSyncDirty; a null entity is ignored.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.mcreator.better_falling.world.inventory.FreefallMenuMenu;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class AutoFreefallOnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).AutoFreefall = true;
		entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).markSyncDirty();
		// Only the FreefallMenuMenu is closed, and any other open container stays open.
		if (entity instanceof Player _player && _player.containerMenu instanceof FreefallMenuMenu)
			_player.closeContainer();
	}
}
