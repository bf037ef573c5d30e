/*
 * Declares the freefall key (R by default) and the freefall-menu key (G by default), and registers
 * both on the mod bus so they appear in the controls list. At the end of each client tick, a
 * listener on the game bus turns each pending click into a message with event type 0. The server
 * then starts the freefall action or opens the menu.
 */
package net.mcreator.better_falling.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.better_falling.network.FreefallMenuMessage;
import net.mcreator.better_falling.network.FreefallMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BetterFallingModKeyMappings {
	public static final KeyMapping FREEFALL = new KeyMapping("key.better_falling.freefall", GLFW.GLFW_KEY_R, "key.categories.better_falling");
	public static final KeyMapping FREEFALL_MENU = new KeyMapping("key.better_falling.freefall_menu", GLFW.GLFW_KEY_G, "key.categories.better_falling");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(FREEFALL);
		event.register(FREEFALL_MENU);
	}

	@EventBusSubscriber(value = Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			// Clicks are taken only when no screen is open, so pressing these keys while a screen
			// is shown sends nothing from this check.
			if (Minecraft.getInstance().screen == null) {
				// consumeClick takes one pending click per call, and an if rather than a loop
				// sends at most one message per key per tick; extra clicks go out on later ticks.
				if (FREEFALL.consumeClick())
					PacketDistributor.sendToServer(new FreefallMessage(0));
				if (FREEFALL_MENU.consumeClick())
					PacketDistributor.sendToServer(new FreefallMenuMessage(0));
			}
		}
	}
}
