/*
 * Turns on the entity's AutoFreefall flag in its attached player variables and marks them for
 * syncing; a null entity does nothing.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;

public class AutoFreefallProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		BetterFallingModVariables.PlayerVariables vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
		vars.AutoFreefall = true;
		vars.markSyncDirty();
	}
}
