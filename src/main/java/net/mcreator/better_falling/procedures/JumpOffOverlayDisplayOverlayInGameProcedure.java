/*
 * Decides whether to show the jump-off prompt. It returns true only for a player standing on the
 * ground who has PikeJumpSwitch on and is not sneaking, sprinting, gliding or without gravity, and
 * who is not already in a landing or pike_jump state. The player must also face a drop: two air
 * blocks straight ahead in the facing direction, with every half-block step below that spot open
 * to fall through. Each of the four facing branches runs the same scan and differs only in which
 * axis the one-block offset is applied to.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class JumpOffOverlayDisplayOverlayInGameProcedure {
   /**
    * Any null entity and any failed gate fall through to false. The x, y and z arguments are the
    * sample origin and are not re-read from the entity.
    */
   public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null) {
         return false;
      } else {
         // These are reset in each branch, so every scan starts from zero no matter which
         // direction matched.
         double below = 0.0;
         double count = 0.0;
         boolean found = false;
         if (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).PikeJumpSwitch
            && !entity.isShiftKeyDown()
            && !entity.isNoGravity()
            && !(entity instanceof LivingEntity _livEnt && _livEnt.isFallFlying())
            && (
               !entity.isSprinting()
                  && entity instanceof Player
                  && !entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).landing
                  && !entity.getData(BetterFallingModVariables.PLAYER_VARIABLES).pike_jump
                  && entity.onGround()
            )) {
            // North samples the column at z - 1.
            if (entity.getDirection() == Direction.NORTH) {
               below = 0.0;
               count = 0.0;
               found = false;

               // counts the half-block steps below the block ahead that are open to fall through
               for (int index0 = 0;
                  index0
                     < (int)Math.ceil(entity.getBbHeight() * 2.8 * Math.pow(entity.getBbHeight(), 1.5) * 2.0);
                  index0++
               ) {
                  // count rises before sampling, so the first probe is half a block below y and
                  // the last is count / 2 blocks down.
                  count++;
                  // A step counts as open only when its block does not occlude and is neither
                  // leaves nor slime, and the feet and head blocks ahead are exactly AIR. If
                  // either of those two is not AIR, below stays 0 and the result is false.
                  if (!world.getBlockState(BlockPos.containing(x, y - count / 2.0, z - 1.0)).canOcclude()
                     && !world.getBlockState(BlockPos.containing(x, y - count / 2.0, z - 1.0))
                        .is(BlockTags.create(ResourceLocation.parse("minecraft:leaves")))
                     && world.getBlockState(BlockPos.containing(x, y - count / 2.0, z - 1.0)).getBlock() != Blocks.SLIME_BLOCK
                     && world.getBlockState(BlockPos.containing(x, y, z - 1.0)).getBlock() == Blocks.AIR
                     && world.getBlockState(BlockPos.containing(x, y + 1.0, z - 1.0)).getBlock() == Blocks.AIR) {
                     below++;
                  }
               }

               // This needs every step to be open. The loop limit is ceil(h * 2.8 * h^1.5 * 2).
               // For a bounding-box height of 1.8 that is ceil(5.04 * 2.415 * 2) = ceil(24.34) =
               // 25 steps, about 12.5 blocks. A height of 0 runs no steps, and 0 >= 0 then gives
               // true.
               if (below >= count) {
                  found = true;
               }

               if (found) {
                  return true;
               }
            } else if (entity.getDirection() == Direction.SOUTH) {
               below = 0.0;
               count = 0.0;
               found = false;

               for (int index1 = 0;
                  index1
                     < (int)Math.ceil(entity.getBbHeight() * 2.8 * Math.pow(entity.getBbHeight(), 1.5) * 2.0);
                  index1++
               ) {
                  count++;
                  if (!world.getBlockState(BlockPos.containing(x, y - count / 2.0, z + 1.0)).canOcclude()
                     && !world.getBlockState(BlockPos.containing(x, y - count / 2.0, z + 1.0))
                        .is(BlockTags.create(ResourceLocation.parse("minecraft:leaves")))
                     && world.getBlockState(BlockPos.containing(x, y - count / 2.0, z + 1.0)).getBlock() != Blocks.SLIME_BLOCK
                     && world.getBlockState(BlockPos.containing(x, y, z + 1.0)).getBlock() == Blocks.AIR
                     && world.getBlockState(BlockPos.containing(x, y + 1.0, z + 1.0)).getBlock() == Blocks.AIR) {
                     below++;
                  }
               }

               if (below >= count) {
                  found = true;
               }

               if (found) {
                  return true;
               }
            } else if (entity.getDirection() == Direction.WEST) {
               below = 0.0;
               count = 0.0;
               found = false;

               for (int index2 = 0;
                  index2
                     < (int)Math.ceil(entity.getBbHeight() * 2.8 * Math.pow(entity.getBbHeight(), 1.5) * 2.0);
                  index2++
               ) {
                  count++;
                  if (!world.getBlockState(BlockPos.containing(x - 1.0, y - count / 2.0, z)).canOcclude()
                     && !world.getBlockState(BlockPos.containing(x - 1.0, y - count / 2.0, z))
                        .is(BlockTags.create(ResourceLocation.parse("minecraft:leaves")))
                     && world.getBlockState(BlockPos.containing(x - 1.0, y - count / 2.0, z)).getBlock() != Blocks.SLIME_BLOCK
                     && world.getBlockState(BlockPos.containing(x - 1.0, y, z)).getBlock() == Blocks.AIR
                     && world.getBlockState(BlockPos.containing(x - 1.0, y + 1.0, z)).getBlock() == Blocks.AIR) {
                     below++;
                  }
               }

               if (below >= count) {
                  found = true;
               }

               if (found) {
                  return true;
               }
            } else if (entity.getDirection() == Direction.EAST) {
               below = 0.0;
               count = 0.0;
               found = false;

               for (int index3 = 0;
                  index3
                     < (int)Math.ceil(entity.getBbHeight() * 2.8 * Math.pow(entity.getBbHeight(), 1.5) * 2.0);
                  index3++
               ) {
                  count++;
                  if (!world.getBlockState(BlockPos.containing(x + 1.0, y - count / 2.0, z)).canOcclude()
                     && !world.getBlockState(BlockPos.containing(x + 1.0, y - count / 2.0, z))
                        .is(BlockTags.create(ResourceLocation.parse("minecraft:leaves")))
                     && world.getBlockState(BlockPos.containing(x + 1.0, y - count / 2.0, z)).getBlock() != Blocks.SLIME_BLOCK
                     && world.getBlockState(BlockPos.containing(x + 1.0, y, z)).getBlock() == Blocks.AIR
                     && world.getBlockState(BlockPos.containing(x + 1.0, y + 1.0, z)).getBlock() == Blocks.AIR) {
                     below++;
                  }
               }

               if (below >= count) {
                  found = true;
               }

               if (found) {
                  return true;
               }
            }
         }

         // This is reached when a gate fails, when the scan in the facing direction finds a
         // blocked step, or when getDirection matches none of the four branches.
         return false;
      }
   }
}
