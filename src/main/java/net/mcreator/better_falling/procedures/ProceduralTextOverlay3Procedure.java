/*
 * Builds the bold stand-up prompt from the jump key name. If translation still leaves a raw
 * key.keyboard. text, the prefix is stripped and the name uppercased.
 */
package net.mcreator.better_falling.procedures;

import net.minecraft.network.chat.Component;

public class ProceduralTextOverlay3Procedure {
   public static String execute() {
      return Component.translatable(GetJumpKeyProcedure.execute()).getString().contains("key.keyboard.")
         ? "§l"
            + GetJumpKeyProcedure.execute().replace("key.keyboard.", "").replace("key", "").toUpperCase()
            + "§r to Stand Up"
         : "§l" + Component.translatable(GetJumpKeyProcedure.execute()).getString() + "§r to Stand Up";
   }
}
