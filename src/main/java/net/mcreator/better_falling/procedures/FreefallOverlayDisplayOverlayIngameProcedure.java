/*
 * Decides whether the freefall overlay shows: true only when freefall isn't locked, the entity
 * isn't elytra-gliding, and it falls faster than 0.9 blocks per tick.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class FreefallOverlayDisplayOverlayIngameProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (!(((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).Freefall_lock))) {
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.isFallFlying()) {
				return false;
			} else if (entity.getDeltaMovement().y() < -0.9) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

}
