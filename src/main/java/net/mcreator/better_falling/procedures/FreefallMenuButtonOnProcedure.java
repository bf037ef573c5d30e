/*
 * Reports whether the entity's AutoFreefall player variable is true.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;

public class FreefallMenuButtonOnProcedure {
	public static boolean execute(Entity entity) {
		// A null entity gives false here and in the Off check, so both can be false.
		if (entity == null)
			return false;
		if (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).AutoFreefall) {
			return true;
		}
		return false;
	}
}
