/*
 * Decides whether the freefall overlay condition holds: AutoFreefall and Freefall_lock must both
 * be off.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class FreefallOverlayInGameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (!entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).AutoFreefall) {
			if (!entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).Freefall_lock) {
				// Unlike the key-press check, ground, water and gravity are not tested here; with
				// a threshold of -0.8, y = -1.0 gives true and y = -0.5 gives false.
				if (!(entity instanceof LivingEntity _livEnt && _livEnt.isFallFlying()) && entity.getDeltaMovement().y() < entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).FallspeedForFreefall) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
