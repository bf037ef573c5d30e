/*
 * Ends a stunned landing state on the player tick. The check runs only while stunned is set and
 * neither landing_stop nor stand_up_logic is set yet. Any of three triggers sets landing_stop and
 * stand_up_logic, which stops later ticks from re-checking, marks the variables for syncing, and
 * queues stunned = false through queueServerWork with a delay of 2.
 */
package net.mcreator.better_falling.procedures;

import javax.annotation.Nullable;

import net.mcreator.better_falling.BetterFallingMod;
import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class StopLandingProcedure {
   @SubscribeEvent
   public static void onPlayerTick(PlayerTickEvent.Post event) {
      // This is the tick entry point. It runs after the player's tick update.
      execute(event, event.getEntity().level(), event.getEntity());
   }

   /**
    * This overload lets other procedures run the same check without an event.
    */
   public static void execute(LevelAccessor world, Entity entity) {
      execute(null, world, entity);
   }

   private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
      if (entity != null) {
         if (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).stunned
            && !entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).stand_up_logic
            && !entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).landing_stop) {
            // This trigger fires when vertical velocity is -0.078 or higher, that is, falling no
            // faster than 0.078 blocks per tick, or rising.
            if (entity.getDeltaMovement().y() >= -0.078) {
               entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).landing_stop = true;
               entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).stand_up_logic = true;
               entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).markSyncDirty();
               BetterFallingMod.queueServerWork(2, () -> {
                  entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).stunned = false;
                  entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).markSyncDirty();
               });
            }

            // A fall faster than 0.6 blocks per tick also ends the landing.
            if (entity.getDeltaMovement().y() <= -0.6) {
               entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).landing_stop = true;
               entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).stand_up_logic = true;
               entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).markSyncDirty();
               BetterFallingMod.queueServerWork(2, () -> {
                  entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).stunned = false;
                  entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).markSyncDirty();
               });
            }

            // Only with AutoStandUp off does moving away from the landing spot end the landing.
            // The check compares rounded coordinates: a stored X of 10 matches X = 10.4 (rounds to
            // 10), while X = 10.6 rounds to 11 and triggers.
            if (!entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).AutoStandUp
               && (
                  entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).XLandingSpot != Math.round(entity.getX())
                     || entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).ZLandingSpot != Math.round(entity.getZ())
               )) {
               entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).landing_stop = true;
               entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).stand_up_logic = true;
               entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).markSyncDirty();
               BetterFallingMod.queueServerWork(2, () -> {
                  entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).stunned = false;
                  entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).markSyncDirty();
               });
            }
         }
      }
   }
}
