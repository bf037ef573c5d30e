/*
 * Starts a freefall when the entity falls fast enough in open air. It sets Freefall_lock, sets
 * wind_counter to 570 and plays a sound on the server.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class FreefallOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The entity must not be locked, in water, creative-flying, on the ground,
		// riptide-spinning, gliding or levitating, and must have gravity with a y velocity at or
		// below -0.5 and below FallspeedForFreefall; with a threshold of -0.8, y = -0.6 fails and
		// y = -1.0 passes.
		if (!entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).Freefall_lock && !entity.isInWater() && !(entity instanceof Player _plr0 && _plr0.isCreative() && _plr0.getAbilities().flying) && !entity.onGround()
				&& !(entity instanceof Player _plr1 && _plr1.isAutoSpinAttack()) && !(entity instanceof LivingEntity _livEnt && _livEnt.isFallFlying()) && !(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.LEVITATION))
				&& (!((entity.getDeltaMovement().y() > -0.5) || entity.isNoGravity()) && entity.getDeltaMovement().y() < entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).FallspeedForFreefall)) {
			// While the lock stays true, the first test above rejects every later press.
			entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).Freefall_lock = true;
			entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).wind_counter = 570;
			entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).markSyncDirty();
			{
				// The command runs only on the server side, as the entity at permission level 4,
				// so @s targets this entity; 0.8 is the volume and 0.5 is the pitch.
				if (!entity.level().isClientSide() && entity.getServer() != null) {
					entity.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							"playsound better_falling:fall_impact player @s ~ ~ ~ 0.8 0.5");
				}
			}
		}
	}
}
