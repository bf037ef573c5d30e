/*
 * Tests for the three on-screen prompts: press R to freefall during a fast fall, press space to
 * jump off when facing an open drop, and press space to stand up while stunned. Each test ticks
 * the game and checks the text drawn in the last frame.
 */
package net.mcreator.better_falling;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.better_falling.procedures.AutoFreefallProcedure;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PromptTest {
	@Test
	void theFreefallKeyInAFastFallEntersFreefallAndOnTheGroundOrInASlowFallDoesNothing() {
		Game game = new Game(20);
		// The first press is on the ground and the second comes just after stepping off, while the
		// fall is still slow, so neither may lock freefall.
		game.tick("key.better_falling.freefall");
		game.tick("key.forward");
		game.tick("key.better_falling.freefall");
		assertFalse(game.vars().Freefall_lock);
		// The prompt appears only once the fall is faster than -0.9.
		game.tickUntil(() -> game.drawn("Press §lR§r to activate Freefall"), 20);
		assertTrue(game.player.getDeltaMovement().y() < -0.9);
		game.tick("key.better_falling.freefall");
		assertTrue(game.vars().Freefall_lock);
		assertTrue(game.ran("playsound better_falling:fall_impact player @s ~ ~ ~ 0.8 0.5"));
		// Once freefall is locked, the prompt is no longer drawn.
		assertFalse(game.drawn("Press §lR§r to activate Freefall"));
	}

	@Test
	void theFreefallPromptStaysOffWithAutoFreefall() {
		Game game = new Game(20);
		AutoFreefallProcedure.execute(game.player);
		game.tick("key.forward");
		for (int i = 0; i < 20; i++) {
			game.tick();
			assertFalse(game.drawn("Press §lR§r to activate Freefall"));
		}
	}

	@Test
	void theJumpOffPromptShowsFacingAnOpenDropOnly() {
		Game game = new Game(20);
		game.tick();
		// The prompt shows when facing the drop from the edge; facing away, or leaves or a slime
		// block placed in the drop at y 15, hides it.
		assertTrue(game.drawn("Press §lSPACE§r to Jump Off"));
		game.face(0);
		game.tick();
		assertFalse(game.drawn("Press §lSPACE§r to Jump Off"));
		game.face(180);
		game.set(0, 15, -1, Blocks.OAK_LEAVES);
		game.tick();
		assertFalse(game.drawn("Press §lSPACE§r to Jump Off"));
		game.set(0, 15, -1, Blocks.SLIME_BLOCK);
		game.tick();
		assertFalse(game.drawn("Press §lSPACE§r to Jump Off"));
	}

	@Test
	void theStandUpPromptShowsWhileStunnedUntilAJump() {
		Game game = new Game(20);
		game.tick("key.forward");
		// Walking off the 20-block tower leads to a landing stun, which shows the stand-up prompt
		// until a jump ends it.
		game.tickUntil(() -> game.drawn("§lSPACE§r to Stand Up"), 40);
		game.tick("key.jump");
		game.tick();
		assertFalse(game.drawn("§lSPACE§r to Stand Up"));
	}
}
