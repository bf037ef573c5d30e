/*
 * Turns the entity's FreefallSounds player variable on, marks it dirty and closes the freefall
 * menu. If a freefall is already underway, it also resets wind_counter.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.mcreator.better_falling.world.inventory.FreefallMenuMenu;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class FreefallSoundsOnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).FreefallSounds = true;
		entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).markSyncDirty();
		if (entity instanceof Player _player && _player.containerMenu instanceof FreefallMenuMenu)
			_player.closeContainer();
		// These are the same airborne tests as the key-press check, but the lock must already be
		// set and there is no FallspeedForFreefall threshold, so an ongoing locked fall at y ≤
		// -0.5 qualifies.
		if (!entity.isInWater() && !(entity instanceof Player _plr0 && _plr0.isCreative() && _plr0.getAbilities().flying) && !entity.onGround() && !(entity instanceof Player _plr1 && _plr1.isAutoSpinAttack())
				&& !(entity instanceof LivingEntity _livEnt && _livEnt.isFallFlying()) && !(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.LEVITATION))
				&& !((entity.getDeltaMovement().y() > -0.5) || entity.isNoGravity()) && entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).Freefall_lock) {
			// Sets the same starting value of 570 that the key-press check uses when a freefall
			// begins.
			entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).wind_counter = 570;
			entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).markSyncDirty();
		}
	}
}
