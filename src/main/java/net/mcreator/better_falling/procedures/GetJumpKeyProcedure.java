/*
 * Returns the jump key's translated display name from the client's game options.
 */
package net.mcreator.better_falling.procedures;

import net.minecraft.client.Minecraft;

public class GetJumpKeyProcedure {
	public static String execute() {
		return Minecraft.getInstance().options.keyJump.getTranslatedKeyMessage().getString();
	}
}
