/*
 * Watches every living entity's jump and, when the jump-off prompt check passes at the jumper's
 * position, sets the pike jump flags in that entity's player variables and marks them for syncing.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

@EventBusSubscriber
public class PikeJumpProcedure {
	@SubscribeEvent
	public static void onEntityJump(LivingEvent.LivingJumpEvent event) {
		execute(event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Runs for any living jumper; the player variables are only touched when the prompt check
	 * returns true.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A jump where the jump-off prompt shows starts the pike jump, which FreefallProcedureProcedure plays and ends.
		if (JumpOffOverlayDisplayOverlayInGameProcedure.execute(world, x, y, z, entity)) {
			{
				BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
				_vars.pike_jump = true;
				_vars.pike_jump_animation = true;
				// Marks the changed variables for syncing so the client copy gets the flags too,
				// as PikeJumpTest checks through the client animation.
				_vars.markSyncDirty();
			}
		}
	}
}
