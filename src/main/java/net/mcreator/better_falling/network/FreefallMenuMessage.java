/*
 * Sent by the client when the freefall-menu key is pressed; on the server, event type 0 opens the
 * freefall menu for that player. Because FreefallMenuScreen is registered for this menu type,
 * opening it on the server makes the client show that screen.
 */
package net.mcreator.better_falling.network;

import net.mcreator.better_falling.BetterFallingMod;
import net.mcreator.better_falling.world.inventory.FreefallMenuMenu;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record FreefallMenuMessage(int eventType) implements CustomPacketPayload {
	public static final Type<FreefallMenuMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(BetterFallingMod.MODID, "key_freefall_menu"));
	public static final StreamCodec<RegistryFriendlyByteBuf, FreefallMenuMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, FreefallMenuMessage message) -> buffer.writeInt(message.eventType),
			(RegistryFriendlyByteBuf buffer) -> new FreefallMenuMessage(buffer.readInt()));

	@Override
	public Type<FreefallMenuMessage> type() {
		return TYPE;
	}

	public static void handleData(final FreefallMenuMessage message, final IPayloadContext context) {
		// Handled on the server main thread, since opening a menu changes the player's container.
		context.enqueueWork(() -> pressAction(context.player(), message.eventType));
	}

	public static void pressAction(Player entity, int type) {
		// Any other event type, or a player that is not a ServerPlayer, does nothing.
		if (type == 0 && entity instanceof ServerPlayer _ent) {
			// The title is a literal, not a translation key, and the menu's third constructor
			// argument is passed as null here.
			_ent.openMenu(new SimpleMenuProvider((id, inventory, player) -> new FreefallMenuMenu(id, inventory, null), Component.literal("FreefallMenu")));
		}
	}
}
