/*
 * Tests for the pike jump and the animation message. A jump facing an open drop must start the
 * pike jump and the landing must end it. The jump must not start when facing the other way or with
 * pike jumps switched off. The remaining tests check that a sent animation reaches the client's
 * persistent data and that the aero_control enchantment is registered.
 */
package net.mcreator.better_falling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.better_falling.network.PlayPlayerAnimationMessage;
import net.mcreator.better_falling.procedures.PikeJumpsOffProcedure;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class PikeJumpTest {
	@Test
	void aJumpAtAnOpenDropStartsThePikeJumpAndTheLandingEndsIt() {
		Game game = new Game(20);
		// On the tower's edge facing the drop, the jump starts the pike jump and the client plays
		// the looping animation.
		game.tick("key.jump");
		assertTrue(game.vars().pike_jump);
		assertEquals("better_falling:pike_jump_loop", game.clientAnimation());
		game.tickUntil(() -> game.player.onGround(), 20);
		// Landing clears both pike flags, and the client receives the empty name, so the animation
		// key reads empty and the reset flag is set.
		assertFalse(game.vars().pike_jump || game.vars().pike_jump_animation);
		assertEquals("", game.clientAnimation());
		assertTrue(game.mc.player.getPersistentData().getBoolean("ResetPlayerAnimation"));
	}

	@Test
	void noPikeJumpFacingInOrWithPikeJumpsOff() {
		Game game = new Game(20);
		// Yaw 0 faces back over the tower's second block, so there is no open drop ahead.
		game.face(0);
		game.tick("key.jump");
		Game off = new Game(20);
		PikeJumpsOffProcedure.execute(off.player);
		off.tick("key.jump");
		assertFalse(game.vars().pike_jump || off.vars().pike_jump);
	}

	@Test
	void theServersAnimationReachesTheClientAndTheEmptyNameClearsIt() {
		Game game = new Game(20);
		// Sent to every player in the dimension; the client's player carries the same id, 1, as
		// the server player, so the keys land in mc.player's data.
		PacketDistributor.sendToPlayersInDimension(game.level, new PlayPlayerAnimationMessage(game.player.getId(), "better_falling:heroland_end", true, false));
		game.tick();
		CompoundTag data = game.mc.player.getPersistentData();
		assertEquals("better_falling:heroland_end", data.getString("PlayerCurrentAnimation"));
		assertTrue(data.getBoolean("OverrideCurrentAnimation"));
		// An empty name with override false must clear the name and set ResetPlayerAnimation.
		PacketDistributor.sendToPlayersInDimension(game.level, new PlayPlayerAnimationMessage(game.player.getId(), "", false, false));
		game.tick();
		assertEquals("", data.getString("PlayerCurrentAnimation"));
		assertTrue(data.getBoolean("ResetPlayerAnimation"));
	}

	@Test
	void aeroControlIsInTheEnchantmentRegistry() {
		// getOrThrow fails the test if aero_control is missing from the level's enchantment
		// registry.
		assertNotNull(new Game(0).level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("better_falling:aero_control"))).value());
	}
}
