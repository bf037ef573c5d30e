/*
 * Carries the id of a pressed freefall-menu button from client to server, where handleButtonAction
 * runs on the main thread and calls the matching setting procedure. Ids 0 and 1 are auto freefall,
 * 2 and 3 auto stand-up, 4 and 5 freefall sounds, 6 and 7 pike jumps, 8 and 9 landing. This is the
 * same order in which FreefallMenuScreen numbers its rows.
 */
package net.mcreator.better_falling.network;

import net.mcreator.better_falling.BetterFallingMod;
import net.mcreator.better_falling.procedures.AutoFreefallOffProcedure;
import net.mcreator.better_falling.procedures.AutoFreefallOnProcedure;
import net.mcreator.better_falling.procedures.AutoStandUpOffProcedure;
import net.mcreator.better_falling.procedures.AutoStandUpOnProcedure;
import net.mcreator.better_falling.procedures.FreefallSoundsOffProcedure;
import net.mcreator.better_falling.procedures.FreefallSoundsOnProcedure;
import net.mcreator.better_falling.procedures.LandingOffProcedure;
import net.mcreator.better_falling.procedures.LandingOnProcedure;
import net.mcreator.better_falling.procedures.PikeJumpsOffProcedure;
import net.mcreator.better_falling.procedures.PikeJumpsOnProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record FreefallMenuButtonMessage(int buttonID) implements CustomPacketPayload {
	public static final Type<FreefallMenuButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(BetterFallingMod.MODID, "freefall_menu_buttons"));
	/**
	 * The id travels as a four-byte int, and the decoder reads back exactly that.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, FreefallMenuButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, FreefallMenuButtonMessage message) -> buffer.writeInt(message.buttonID),
			(RegistryFriendlyByteBuf buffer) -> new FreefallMenuButtonMessage(buffer.readInt()));

	@Override
	public Type<FreefallMenuButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final FreefallMenuButtonMessage message, final IPayloadContext context) {
		// enqueueWork moves the handling from the network thread to the server main thread before
		// the procedures touch the player.
		context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID));
	}

	// Even ids are the ON buttons, which turn their setting off; odd ids are the OFF buttons, which turn it on.
	public static void handleButtonAction(Player entity, int buttonID) {
		// The ids are checked with separate ifs, but each value matches only one branch, so at
		// most one procedure runs; ids outside 0 to 9 do nothing.
		if (buttonID == 0) {
			AutoFreefallOffProcedure.execute(entity);
		}
		if (buttonID == 1) {
			AutoFreefallOnProcedure.execute(entity);
		}
		if (buttonID == 2) {
			AutoStandUpOffProcedure.execute(entity);
		}
		if (buttonID == 3) {
			AutoStandUpOnProcedure.execute(entity);
		}
		if (buttonID == 4) {
			FreefallSoundsOffProcedure.execute(entity);
		}
		if (buttonID == 5) {
			FreefallSoundsOnProcedure.execute(entity);
		}
		if (buttonID == 6) {
			PikeJumpsOffProcedure.execute(entity);
		}
		if (buttonID == 7) {
			PikeJumpsOnProcedure.execute(entity);
		}
		if (buttonID == 8) {
			LandingOffProcedure.execute(entity);
		}
		if (buttonID == 9) {
			LandingOnProcedure.execute(entity);
		}
	}
}
