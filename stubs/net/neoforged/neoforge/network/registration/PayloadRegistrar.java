// Stand-in for NeoForge's PayloadRegistrar: the codec and handler of each payload, by direction.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	/** Host part: the payloads that the client handles, which PacketDistributor reads. */
	public static final Map<CustomPacketPayload.Type<?>, Channel<?>> TO_CLIENT = new HashMap<>();
	/** Host part: the payloads that the server handles, which PacketDistributor reads. */
	public static final Map<CustomPacketPayload.Type<?>, Channel<?>> TO_SERVER = new HashMap<>();

	/** Host part: one registered payload. */
	public record Channel<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		// A type registered twice replaces the first here; NeoForge rejects duplicates.
		TO_CLIENT.put(type, new Channel<>(reader, handler));
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		TO_SERVER.put(type, new Channel<>(reader, handler));
		return this;
	}
}
