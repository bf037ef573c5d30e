/*
 * Returns the FREEFALL key mapping's saveString form rather than a translated label.
 */
package net.mcreator.better_falling.procedures;

import net.mcreator.better_falling.init.BetterFallingModKeyMappings;

public class GetFreeFallKeyProcedure {
	public static String execute() {
		return BetterFallingModKeyMappings.FREEFALL.saveString();
	}
}
