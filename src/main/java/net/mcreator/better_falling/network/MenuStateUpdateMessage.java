/*
 * Carries one menu element's state from server to client as type, name, string value and a flag.
 * On the client it goes into the open menu's state map under the "type:name" key, and when the
 * flag is set it also goes into the open FreefallMenuScreen.
 */
package net.mcreator.better_falling.network;

import net.mcreator.better_falling.BetterFallingMod;
import net.mcreator.better_falling.client.gui.FreefallMenuScreen;
import net.mcreator.better_falling.init.BetterFallingModMenus;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record MenuStateUpdateMessage(int elementType, String name, String elementState, boolean needClientUpdate) implements CustomPacketPayload {
	public static final Type<MenuStateUpdateMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(BetterFallingMod.MODID, "menu_state_update"));
	/**
	 * Fields are written and read in the same order: int, string, string, boolean. Changing one
	 * side without the other corrupts the packet.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MenuStateUpdateMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, MenuStateUpdateMessage message) -> {
		buffer.writeInt(message.elementType);
		buffer.writeUtf(message.name);
		buffer.writeUtf(message.elementState);
		buffer.writeBoolean(message.needClientUpdate);
	}, (RegistryFriendlyByteBuf buffer) -> new MenuStateUpdateMessage(buffer.readInt(), buffer.readUtf(), buffer.readUtf(), buffer.readBoolean()));

	@Override
	public Type<MenuStateUpdateMessage> type() {
		return TYPE;
	}

	public static void handleData(final MenuStateUpdateMessage message, final IPayloadContext context) {
		context.enqueueWork(() -> {
			// Stored only when the client's current container is one of this mod's menus, using
			// the same key format as sendMenuStateUpdate.
			if (context.player().containerMenu instanceof BetterFallingModMenus.MenuAccessor menu)
				menu.getMenuState().put(message.elementType + ":" + message.name, message.elementState);
			// The screen is touched only when the sender asked for it and the freefall screen is
			// open. The state is always a String here, which is the type updateMenuState casts to.
			if (message.needClientUpdate && Minecraft.getInstance().screen instanceof FreefallMenuScreen screen)
				screen.updateMenuState(message.elementType, message.name, message.elementState);
		});
	}
}
