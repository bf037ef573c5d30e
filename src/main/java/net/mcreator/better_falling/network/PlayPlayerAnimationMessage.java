/*
 * Carries a request to play or stop a named animation on one player. The codec writes the entity
 * id, the animation name, the override flag and the first-person flag in that order and reads them
 * back in the same order. On receipt, handleData queues its work on the receiving side's main
 * thread. It then looks the id up in the receiving player's level and, if that entity is a player,
 * stores the animation keys in its persistent data.
 */
package net.mcreator.better_falling.network;

import net.mcreator.better_falling.BetterFallingMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PlayPlayerAnimationMessage(int target, String animation, boolean override, boolean firstPerson) implements CustomPacketPayload {
	/**
	 * The payload id is the mod namespace plus play_player_animation, and both sides must use the
	 * same id for the packet to be matched to this record.
	 */
	public static final Type<PlayPlayerAnimationMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(BetterFallingMod.MODID, "play_player_animation"));
	/**
	 * The writer's field order must match the reader's constructor order: int, string, then the
	 * two booleans. Swapping only the booleans would silently swap override and firstPerson.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, PlayPlayerAnimationMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayPlayerAnimationMessage message) -> {
		buffer.writeInt(message.target);
		buffer.writeUtf(message.animation);
		buffer.writeBoolean(message.override);
		buffer.writeBoolean(message.firstPerson);
	}, (RegistryFriendlyByteBuf buffer) -> new PlayPlayerAnimationMessage(buffer.readInt(), buffer.readUtf(), buffer.readBoolean(), buffer.readBoolean()));

	@Override
	public Type<PlayPlayerAnimationMessage> type() {
		return TYPE;
	}

	// Writes the animation keys on the client's copy of the target, as the client branch of
	// FreefallProcedureProcedure does; the empty name stops the current animation.
	public static void handleData(final PlayPlayerAnimationMessage message, final IPayloadContext context) {
		context.enqueueWork(() -> {
			// message.target is an entity id in the receiving player's level; when no entity has
			// that id there, the instanceof check below fails and nothing is written.
			Entity entity = context.player().level().getEntity(message.target);
			if (entity instanceof Player) {
				CompoundTag persistedData = entity.getPersistentData();
				// In the stop case OverrideCurrentAnimation is left as it was, and both the name
				// and progress keys go, so a later getString on the name reads empty.
				if (message.animation.isEmpty()) {
					persistedData.remove("PlayerCurrentAnimation");
					persistedData.remove("PlayerAnimationProgress");
					persistedData.putBoolean("ResetPlayerAnimation", true);
				} else {
					persistedData.putString("PlayerCurrentAnimation", message.animation);
					persistedData.putBoolean("OverrideCurrentAnimation", message.override);
				}
				// Written in both branches, so even a stop message updates the first-person flag.
				persistedData.putBoolean("FirstPersonAnimation", message.firstPerson);
			}
		});
	}
}
