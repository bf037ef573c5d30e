/*
 * Reports whether the entity's AutoStandUp player variable is false.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;

public class FreefallMenuButton2OffProcedure {
	public static boolean execute(Entity entity) {
		// A null entity gives false here and in the On check, so both can be false.
		if (entity == null)
			return false;
		if (!entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).AutoStandUp) {
			return true;
		}
		return false;
	}
}
