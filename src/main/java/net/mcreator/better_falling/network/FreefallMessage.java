/*
 * Sent by the client when the freefall key is pressed, and handled on the server main thread. For
 * event type 0 the server runs FreefallOnKeyPressedProcedure on the sending player.
 */
package net.mcreator.better_falling.network;

import net.mcreator.better_falling.BetterFallingMod;
import net.mcreator.better_falling.procedures.FreefallOnKeyPressedProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record FreefallMessage(int eventType) implements CustomPacketPayload {
	public static final Type<FreefallMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(BetterFallingMod.MODID, "key_freefall"));
	public static final StreamCodec<RegistryFriendlyByteBuf, FreefallMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, FreefallMessage message) -> buffer.writeInt(message.eventType),
			(RegistryFriendlyByteBuf buffer) -> new FreefallMessage(buffer.readInt()));

	@Override
	public Type<FreefallMessage> type() {
		return TYPE;
	}

	public static void handleData(final FreefallMessage message, final IPayloadContext context) {
		context.enqueueWork(() -> pressAction(context.player(), message.eventType));
	}

	public static void pressAction(Player entity, int type) {
		// The key listener only ever sends 0, and any other value does nothing.
		if (type == 0) {
			FreefallOnKeyPressedProcedure.execute(entity);
		}
	}
}
