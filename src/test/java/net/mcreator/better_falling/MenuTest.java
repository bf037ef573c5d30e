/*
 * Tests for the freefall settings screen opened with the menu key: the fall-speed box, which on or
 * off button shows for each setting, and that each button flips its setting on both sides and then
 * closes the menu.
 */
package net.mcreator.better_falling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Predicate;

import net.mcreator.better_falling.network.BetterFallingModVariables.PlayerVariables;
import net.mcreator.better_falling.procedures.FreefallSoundsOffProcedure;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import org.junit.jupiter.api.Test;

class MenuTest {
	/**
	 * Button labels are translation keys: on or off, plus no suffix for the first setting and 2 to
	 * 5 for the other four.
	 */
	private static final String BUTTON = "gui.better_falling.freefall_menu.button_";

	private static void open(Game game) {
		game.tick("key.better_falling.freefall_menu");
	}

	private static List<String> visible(Game game) {
		// Only visible buttons are listed, since each setting has an on and an off button and only
		// one of the pair is shown.
		return game.mc.screen.children().stream().filter(widget -> widget.visible && widget instanceof Button).map(widget -> widget.getMessage().getString()).toList();
	}

	private static void press(Game game, String message) {
		// Presses each visible button with a matching label, then ticks once so the press is
		// handled before the test checks anything.
		for (AbstractWidget widget : game.mc.screen.children())
			if (widget.visible && widget instanceof Button button && button.getMessage().getString().equals(message))
				button.onPress();
		game.tick();
	}

	@Test
	void theMenuShowsTheFallSpeedAndTheButtonThatFitsEachSetting() {
		Game game = new Game(20);
		open(game);
		// The first child is the fall-speed box, where the default threshold shows as -0.9.
		assertEquals("-0.9", ((EditBox) game.mc.screen.children().get(0)).getValue());
		// By default AutoFreefall and AutoStandUp show off, and sounds, pike jumps and landing
		// show on.
		assertEquals(List.of(BUTTON + "off", BUTTON + "off2", BUTTON + "on3", BUTTON + "on4", BUTTON + "on5"), visible(game));
		game.player.closeContainer();
		game.tick();
		game.vars().FallspeedForFreefall = -1.234;
		open(game);
		// -1.234 is displayed as -1.23, with two decimals.
		assertEquals("-1.23", ((EditBox) game.mc.screen.children().get(0)).getValue());
	}

	@Test
	void eachButtonFlipsItsSettingOnTheServerAndTheClientAndClosesTheMenu() {
		List<Predicate<PlayerVariables>> settings = List.of(vars -> vars.AutoFreefall, vars -> vars.AutoStandUp, vars -> vars.FreefallSounds, vars -> vars.PikeJumpSwitch,
				vars -> vars.LandingSwitch);
		String[] suffixes = {"", "2", "3", "4", "5"};
		Game game = new Game(20);
		for (int i = 0; i < settings.size(); i++)
			for (int round = 0; round < 2; round++) {
				boolean before = settings.get(i).test(game.vars());
				open(game);
				press(game, BUTTON + (before ? "on" : "off") + suffixes[i]);
				assertEquals(!before, settings.get(i).test(game.vars()));
				assertEquals(!before, settings.get(i).test(game.clientVars()));
				// After any press both the client screen and the server-side menu are gone.
				assertNull(game.mc.screen);
				assertNull(game.player.containerMenu);
			}
	}

	@Test
	void turningSoundsOnInFreefallRestartsTheWind() {
		Game game = FreefallTest.inFreefall();
		FreefallSoundsOffProcedure.execute(game.player);
		open(game);
		game.commands.clear();
		// off3 is the sounds button while sounds are off, and pressing it in freefall must start
		// the wind at once.
		press(game, BUTTON + "off3");
		assertTrue(game.ran("playsound better_falling:wind_sounds weather @s ~ ~ ~ 0.8 2"));
	}
}
