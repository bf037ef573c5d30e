// Stand-in for NeoForge's PacketDistributor: passes each payload through its codec to its handler on the other side, at once.
package net.neoforged.neoforge.network;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		Minecraft minecraft = Minecraft.getInstance();
		MinecraftServer server = minecraft.getSingleplayerServer();
		// The receiver is looked up by id in the overworld only.
		deliver(PayloadRegistrar.TO_SERVER, payload, (Player) server.overworld().getEntity(minecraft.player.getId()), server);
	}

	/**
	 * The player argument is ignored; each payload goes to the one local client player, unlike
	 * NeoForge, which sends to the given player.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		Minecraft minecraft = Minecraft.getInstance();
		deliver(PayloadRegistrar.TO_CLIENT, payload, minecraft.player, minecraft);
	}

	public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload) {
		level.players().forEach(player -> sendToPlayer(player, payload));
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void deliver(Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Channel<?>> channels, T payload, Player receiver, Executor side) {
		PayloadRegistrar.Channel<T> channel = (PayloadRegistrar.Channel<T>) channels.get(payload.type());
		if (channel == null)
			throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered for this direction");
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(receiver.registryAccess());
		channel.codec().encode(buffer, payload);
		channel.handler().handle(channel.codec().decode(buffer), new IPayloadContext() {
			@Override
			public Player player() {
				return receiver;
			}

			@Override
			public CompletableFuture<Void> enqueueWork(Runnable task) {
				return CompletableFuture.runAsync(task, side);
			}
		});
	}
}
