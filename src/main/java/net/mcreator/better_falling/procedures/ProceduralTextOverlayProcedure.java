/*
 * Builds the bold freefall prompt from the freefall key name. When the translated text still
 * contains key.keyboard., the raw name is stripped of that prefix and uppercased.
 */
package net.mcreator.better_falling.procedures;

import net.minecraft.network.chat.Component;

public class ProceduralTextOverlayProcedure {
   public static String execute() {
      return Component.translatable(GetFreeFallKeyProcedure.execute()).getString().contains("key.keyboard.")
         ? "Press §l"
            + GetFreeFallKeyProcedure.execute().replace("key.keyboard.", "").replace("key", "").toUpperCase()
            + "§r to activate Freefall"
         : "Press §l" + Component.translatable(GetFreeFallKeyProcedure.execute()).getString() + "§r to activate Freefall";
   }
}
