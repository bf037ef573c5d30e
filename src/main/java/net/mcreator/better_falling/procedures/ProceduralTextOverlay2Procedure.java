/*
 * Builds the bold jump-off prompt from the jump key name. If translation still leaves a raw
 * key.keyboard. text, the raw name is stripped and uppercased instead.
 */
package net.mcreator.better_falling.procedures;

import net.minecraft.network.chat.Component;

public class ProceduralTextOverlay2Procedure {
   public static String execute() {
      return Component.translatable(GetJumpKeyProcedure.execute()).getString().contains("key.keyboard.")
         ? "Press §l"
            + GetJumpKeyProcedure.execute().replace("key.keyboard.", "").replace("key", "").toUpperCase()
            + "§r to Jump Off"
         : "Press §l" + Component.translatable(GetJumpKeyProcedure.execute()).getString() + "§r to Jump Off";
   }
}
