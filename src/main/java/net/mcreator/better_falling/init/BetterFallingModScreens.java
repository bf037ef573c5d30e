/*
 * On the client, binds the freefall menu type to FreefallMenuScreen, so a menu of that type opened
 * by the server is shown by building that screen from the menu, the inventory and the title.
 */
package net.mcreator.better_falling.init;

import net.mcreator.better_falling.client.gui.FreefallMenuScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BetterFallingModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(BetterFallingModMenus.FREEFALL_MENU.get(), FreefallMenuScreen::new);
	}
}
