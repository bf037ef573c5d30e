/*
 * Decides whether to show the stand-up prompt.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;

public class StandUpOverlayDisplayOverlayInGameProcedure {
   public static boolean execute(Entity entity) {
      if (entity == null) {
         return false;
      } else if (!entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).AutoStandUp) {
         // The prompt shows only when AutoStandUp is off and the player is stunned, while
         // landing_stop and stand_up_logic are both still false. Every other combination, and a
         // null entity, gives false.
         if (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).stunned) {
            return !entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).landing_stop
               ? entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).stand_up_logic ? false : true
               : false;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }
}
