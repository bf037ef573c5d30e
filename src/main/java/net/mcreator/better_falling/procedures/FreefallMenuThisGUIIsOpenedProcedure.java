/*
 * Sends the player's FallspeedForFreefall value as text to the open menu through a task queued
 * with queueServerWork.
 */
package net.mcreator.better_falling.procedures;

import java.text.DecimalFormat;

import net.mcreator.better_falling.BetterFallingMod;
import net.mcreator.better_falling.init.BetterFallingModMenus;
import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class FreefallMenuThisGUIIsOpenedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The work runs in a queued task, so it reads the entity's menu and value at that later
		// point and not when this method is called.
		BetterFallingMod.queueServerWork(1, () -> {
			if (entity instanceof Player _player) {
				// Nothing is sent unless the open menu implements MenuAccessor; "##.##" keeps at
				// most two fraction digits, so -0.75 gives "-0.75" and -1.0 gives "-1".
				if (_player.containerMenu instanceof BetterFallingModMenus.MenuAccessor _accessor)
					_accessor.sendMenuStateUpdate(_player, 0, "FallspeedForFreefall",
							(new DecimalFormat("##.##")).format(entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).FallspeedForFreefall), true);
			}
		});
	}
}
