package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.mcreator.better_falling.world.inventory.FreefallMenuMenu;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PikeJumpsOnProcedure {
   /**
    * Turns on the pike jump switch and, if the freefall menu is open, closes it so the change
    * takes effect at once.
    */
   public static void execute(Entity entity) {
      // A null entity does nothing.
      if (entity != null) {
         entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).PikeJumpSwitch = true;
         // Marked for sync; MenuTest expects the client copy of the switch to flip as well.
         entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).markSyncDirty();
         if (entity instanceof Player _player && _player.containerMenu instanceof FreefallMenuMenu) {
            _player.closeContainer();
         }
      }
   }
}
