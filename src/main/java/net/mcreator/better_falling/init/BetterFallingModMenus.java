/*
 * Registers the freefall menu type under the mod's id, and declares the interface through which
 * menus hold a map of element state. sendMenuStateUpdate writes the map locally. On the server it
 * also sends the value to that player's client, where MenuStateUpdateMessage writes it into the
 * same key.
 */
package net.mcreator.better_falling.init;

import java.util.Map;

import net.mcreator.better_falling.BetterFallingMod;
import net.mcreator.better_falling.network.MenuStateUpdateMessage;
import net.mcreator.better_falling.world.inventory.FreefallMenuMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BetterFallingModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, BetterFallingMod.MODID);
	/**
	 * IMenuTypeExtension.create builds a type whose factory also receives the extra data buffer
	 * sent when the server opens the menu, which is why the three-argument FreefallMenuMenu
	 * constructor fits.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<FreefallMenuMenu>> FREEFALL_MENU = REGISTRY.register("freefall_menu", () -> IMenuTypeExtension.create(FreefallMenuMenu::new));

	public interface MenuAccessor {
		Map<String, Object> getMenuState();

		// Keeps the value in the menu's state; from the server it also goes to the client's menu
		// and, when asked, into the open screen's element of that name.
		default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
			// Keys join the element type and name, so the edit box (type 0) named
			// FallspeedForFreefall is stored as "0:FallspeedForFreefall". MenuStateUpdateMessage
			// uses the same format.
			getMenuState().put(elementType + ":" + name, elementState);
			// The value is sent as String.valueOf, so the client's map holds a String even when
			// the server's map holds a number. On the client the player is not a ServerPlayer, so
			// only the local map changes.
			if (player instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new MenuStateUpdateMessage(elementType, name, String.valueOf(elementState), needClientUpdate));
		}
	}
}
