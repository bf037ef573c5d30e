/*
 * Tests for what follows a long fall: the hard or hero landing, the stun, the ways out of the
 * stun, and water cancelling the landing. Most tests walk off a 20-block tower through landed and
 * then check player variables, the client animation and the sound commands.
 */
package net.mcreator.better_falling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.better_falling.procedures.AutoStandUpOnProcedure;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class LandingTest {
	// Walks off a 20-block tower and ticks until the landing has stunned the player.
	private static Game landed(Game game) {
		game.tick("key.forward");
		game.tickUntil(() -> game.player.onGround(), 40);
		// The stun must be set within five ticks of touching down, or tickUntil fails the test.
		game.tickUntil(() -> game.vars().stunned, 5);
		return game;
	}

	@Test
	void aFallThatCostsHealthEndsInTheHardLandingAndAStunAtTheLandingSpot() {
		Game game = landed(new Game(20));
		assertTrue(game.player.getHealth() < 20);
		// land is 2 for the hard landing that cost health; the hero landing below sets 1, and both
		// the water test and a finished stand-up leave 0.
		assertEquals(2, game.vars().land);
		assertTrue(game.vars().landing_animation);
		assertTrue(game.ran("playsound better_falling:landing player @s ~ ~ ~ 1.2 1"));
		assertEquals("better_falling:landing", game.clientAnimation());
		// ZLandingSpot holds the player's z at the landing, rounded to a whole block.
		assertEquals(Math.round(game.player.getZ()), game.vars().ZLandingSpot);
		game.tick();
		assertTrue(game.clientVars().stunned);
		// Counting matching lines shows the landing sound played once, not again on the extra
		// tick.
		assertEquals(1, game.commands.stream().filter(line -> line.endsWith("playsound better_falling:landing player @s ~ ~ ~ 1.2 1")).count());
	}

	@Test
	void aFallWithoutDamageEndsInTheHeroLanding() {
		Game game = new Game(20);
		// With instabuild set, the fall leaves health at 20, which selects the hero landing and
		// its quieter sound.
		game.player.getAbilities().instabuild = true;
		landed(game);
		assertEquals(20, game.player.getHealth());
		assertEquals(1, game.vars().land);
		assertEquals("better_falling:heroland", game.clientAnimation());
		assertTrue(game.ran("playsound better_falling:landing player @s ~ ~ ~ 0.7 1"));
	}

	@Test
	void withoutAutoStandUpAJumpOrAStepEndsTheStunAndTheStandUpResets() {
		Game game = landed(new Game(20));
		// Ten idle ticks show the stun doesn't end by itself while AutoStandUp is off.
		for (int i = 0; i < 10; i++)
			game.tick();
		assertTrue(game.vars().stunned);
		assertFalse(game.vars().landing_stop || game.vars().stand_up_logic);
		// A jump and one more tick switch the client to landing_end, end the landing and begin
		// standing up.
		game.tick("key.jump");
		game.tick();
		assertEquals("better_falling:landing_end", game.clientAnimation());
		assertFalse(game.vars().landing);
		assertTrue(game.vars().stand_up_logic);
		game.tickUntil(() -> !game.vars().stand_up_logic, 25);
		assertFalse(game.vars().stunned);
		// A stand_up_tick of 0 shows the stand-up counter was reset for the next landing.
		assertEquals(0, game.vars().stand_up_tick);

		Game stepped = landed(new Game(20));
		// The condition itself ticks with forward held, so each check is a step, for at most 10
		// steps, until walking ends the landing or starts the stand-up.
		stepped.tickUntil(() -> {
			stepped.tick("key.forward");
			return stepped.vars().landing_stop || stepped.vars().stand_up_logic;
		}, 10);
		stepped.tickUntil(() -> !stepped.vars().stunned, 5);
	}

	@Test
	void withAutoStandUpThePlayerStandsUpByItself() {
		Game game = new Game(20);
		AutoStandUpOnProcedure.execute(game.player);
		landed(game);
		game.tickUntil(() -> game.vars().stand_up_logic, 10);
		assertTrue(game.vars().stunned);
		game.tick();
		game.tick();
		assertFalse(game.vars().stunned);
		game.tickUntil(() -> game.vars().stand_up_tick == 0, 25);
		assertEquals(0, game.vars().land);
	}

	@Test
	void aFallIntoWaterCancelsTheLanding() {
		Game game = new Game(20);
		// Water three blocks deep fills z -12 to -1 in front of the tower, so the fall path ends
		// in water.
		for (int z = -12; z < 0; z++)
			for (int y = 1; y <= 3; y++)
				game.set(0, y, z, Blocks.WATER);
		game.tick("key.forward");
		game.tickUntil(() -> game.player.onGround(), 40);
		for (int i = 0; i < 5; i++)
			game.tick();
		assertEquals(20, game.player.getHealth());
		assertFalse(game.vars().landing || game.vars().stunned);
		assertEquals(0, game.vars().land);
	}
}
