/*
 * Tests for entering, steering and leaving freefall, driven one tick at a time through the Game
 * helper. Each test builds a fresh game, then sets variables, effects or equipment and ticks with
 * named keys held. It then checks velocities, the client's animation name, spawned particles and
 * the commands that were run. inFreefall is shared with MenuTest as a ready-made starting state.
 */
package net.mcreator.better_falling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import net.mcreator.better_falling.procedures.AutoFreefallProcedure;
import net.mcreator.better_falling.procedures.FreefallSoundsOffProcedure;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class FreefallTest {
	// A player high in the air, falling, with AutoFreefall on, ticked until freefall starts.
	static Game inFreefall() {
		// Height 0 builds only the floor; moving the player to y 1000 then gives a long fall with
		// nothing below but the floor at y 0.
		Game game = new Game(0);
		game.player.setPos(0.5, 1000, 0.5);
		game.player.setOnGround(false);
		AutoFreefallProcedure.execute(game.player);
		// Freefall_lock is the server flag for being in freefall; twenty ticks give the fall time
		// to pass the default threshold of -0.9.
		game.tickUntil(() -> game.vars().Freefall_lock, 20);
		return game;
	}

	@Test
	void aFastFallWithAutoFreefallEntersFreefallAndTheGroundEndsIt() {
		Game game = new Game(20);
		AutoFreefallProcedure.execute(game.player);
		// Facing yaw 180 on the tower's north edge, one forward tick steps the player off into the
		// drop.
		game.tick("key.forward");
		game.tickUntil(() -> game.vars().Freefall_lock, 20);
		// Freefall starts only once the fall is faster than -0.9, the default FallspeedForFreefall
		// shown in MenuTest.
		assertTrue(game.player.getDeltaMovement().y() < -0.9);
		assertTrue(game.ran("playsound better_falling:fall_impact player @s ~ ~ ~ 0.8 0.5"));
		double dz = game.player.getDeltaMovement().z();
		// One locked tick pins vertical speed to exactly -1 and scales horizontal speed by 1.02,
		// so a dz of 0.1 becomes 0.102.
		game.tick();
		assertEquals(-1, game.player.getDeltaMovement().y(), 1e-9);
		assertEquals(dz * 1.02, game.player.getDeltaMovement().z(), 1e-9);
		assertEquals("better_falling:falling_animation", game.clientAnimation());
		// Reaching the floor clears both the lock and the falling-animation flag.
		game.tickUntil(() -> game.player.onGround(), 30);
		assertFalse(game.vars().Freefall_lock);
		assertFalse(game.vars().falling_animation);
	}

	@Test
	void aSlowFallOrAFallWithAutoFreefallOffStaysOutOfFreefall() {
		// A 3-block tower is too short a fall to reach -0.9, and the second game never turns
		// AutoFreefall on, so neither game may play the entry sound.
		Game game = new Game(3);
		AutoFreefallProcedure.execute(game.player);
		game.tick("key.forward");
		game.tickUntil(() -> game.player.onGround(), 20);
		Game off = new Game(20);
		off.tick("key.forward");
		off.tickUntil(() -> off.player.onGround(), 40);
		assertFalse(game.ran("playsound better_falling:fall_impact player @s ~ ~ ~ 0.8 0.5") || off.ran("playsound better_falling:fall_impact player @s ~ ~ ~ 0.8 0.5"));
	}

	@Test
	void waterLevitationElytraAndNoGravityEachEndFreefall() {
		// Each consumer is one way out of freefall: levitation, elytra flight, no gravity, and a
		// water column from y 900 up to just below the player.
		List<Consumer<ServerPlayer>> exits = List.of(player -> player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 100)), ServerPlayer::startFallFlying,
				player -> player.setNoGravity(true), player -> {
					for (int y = 900; y < 1000; y++)
						player.level().setBlockAndUpdate(net.minecraft.core.BlockPos.containing(player.getX(), y, player.getZ()), Blocks.WATER.defaultBlockState());
				});
		for (Consumer<ServerPlayer> exit : exits) {
			// A fresh game for each exit keeps one exit's effect from carrying into the next case.
			Game game = inFreefall();
			exit.accept(game.player);
			game.tick();
			assertFalse(game.vars().Freefall_lock);
		}
	}

	@Test
	void sneakingDivesAndAeroControlSlowsTheDiveAndSpreadsTheFall() {
		Game game = inFreefall();
		game.tick("key.sneak");
		game.tick("key.sneak");
		// After two sneaking ticks the dive holds vertical speed at -1.4 and the client switches
		// to the quick-falling animation.
		assertEquals(-1.4, game.player.getDeltaMovement().y(), 1e-9);
		assertEquals("better_falling:falling_quickly_animation", game.clientAnimation());
		ItemStack chestplate = new ItemStack(Items.DIAMOND_CHESTPLATE);
		chestplate.enchant(game.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("better_falling:aero_control"))), 2);
		game.player.setItemSlot(EquipmentSlot.CHEST, chestplate);
		game.tick("key.sneak");
		// Aero Control level 2 on the chestplate slows the dive from -1.4 to -1.2.
		assertEquals(-1.2, game.player.getDeltaMovement().y(), 1e-9);
		// Resetting velocity to (0.1, -1, 0) and ticking without sneak shows normal freefall with
		// the enchantment: after two ticks y is -0.7 and x is 0.1 × 1.04 = 0.104.
		game.player.setDeltaMovement(new net.minecraft.world.phys.Vec3(0.1, -1, 0));
		game.tick();
		game.tick();
		assertEquals(-0.7, game.player.getDeltaMovement().y(), 1e-9);
		assertEquals(0.1 * 1.04, game.player.getDeltaMovement().x(), 1e-9);
		// POOF particles come with freefall, while campfire smoke only appears once the player is
		// burning.
		assertTrue(game.level.particles.contains(ParticleTypes.POOF));
		assertFalse(game.level.particles.contains(ParticleTypes.CAMPFIRE_COSY_SMOKE));
		game.player.setRemainingFireTicks(100);
		game.tick();
		assertTrue(game.level.particles.contains(ParticleTypes.CAMPFIRE_COSY_SMOKE));
	}

	@Test
	void onTheClientTheDiveTiltsTheCameraDownAndFreefallTurnsTheBodyToTheHead() {
		Game game = inFreefall();
		// Checked on the client player: after the head turns 90 degrees, the body yaw must move
		// part of the way toward it, not stay put and not snap all the way.
		float body = game.mc.player.yBodyRot;
		game.mc.player.setYRot(body + 90);
		game.tick();
		assertTrue(game.mc.player.yBodyRot > body && game.mc.player.yBodyRot < body + 90);
		game.tick("key.sneak");
		float pitch = game.mc.player.getXRot();
		game.tick("key.sneak");
		// Diving raises the pitch, tilting the view down, but keeps it under 85 degrees.
		assertTrue(game.mc.player.getXRot() > pitch && game.mc.player.getXRot() < 85);
	}

	@Test
	void theWindPlaysOnTheFirstFreefallTickAndEvery570AfterUnlessSoundsAreOff() {
		Game game = inFreefall();
		// Clearing the log makes the count start at the first tick after freefall began.
		game.commands.clear();
		// 571 ticks cover the first tick plus one 570-tick period, so the wind plays exactly
		// twice.
		for (int i = 0; i < 571; i++)
			game.tick();
		assertEquals(2, game.commands.stream().filter(line -> line.endsWith("playsound better_falling:wind_sounds weather @s ~ ~ ~ 0.8 2")).count());
		FreefallSoundsOffProcedure.execute(game.player);
		// A counter of 569 sits just under the 570 period, so the missing sound over these two
		// ticks comes from the sounds-off switch, not from the timing.
		game.vars().wind_counter = 569;
		game.commands.clear();
		game.tick();
		game.tick();
		assertFalse(game.ran("playsound better_falling:wind_sounds weather @s ~ ~ ~ 0.8 2"));
		// Turning sounds off stops the wind that is already playing, while freefall itself goes
		// on.
		assertTrue(game.ran("stopsound @s weather better_falling:wind_sounds"));
		assertTrue(game.vars().Freefall_lock);
	}
}
