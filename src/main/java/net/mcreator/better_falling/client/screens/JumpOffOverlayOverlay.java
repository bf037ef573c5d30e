/*
 * Before the game GUI is drawn each frame, draws one line of text from
 * ProceduralTextOverlay2Procedure when the display procedure accepts the client player and its
 * position. The text starts 40 pixels left of centre and 40 pixels below it.
 */
package net.mcreator.better_falling.client.screens;

import net.mcreator.better_falling.procedures.JumpOffOverlayDisplayOverlayInGameProcedure;
import net.mcreator.better_falling.procedures.ProceduralTextOverlay2Procedure;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(value = Dist.CLIENT)
public class JumpOffOverlayOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		Player entity = Minecraft.getInstance().player;
		// The null check comes first because the procedure's arguments read the player's level and
		// coordinates; with no player loaded nothing is drawn.
		if (entity != null && JumpOffOverlayDisplayOverlayInGameProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity)) {
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, ProceduralTextOverlay2Procedure.execute(), w / 2 - 40, h / 2 + 40, -1, false);
		}
	}
}
