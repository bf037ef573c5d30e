/*
 * Reports whether the entity's LandingSwitch player variable is false.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;

public class FreefallMenuButton5OffProcedure {
	public static boolean execute(Entity entity) {
		// A null entity gives false here and in the On check, so both can be false.
		if (entity == null)
			return false;
		if (!entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).LandingSwitch) {
			return true;
		}
		return false;
	}
}
