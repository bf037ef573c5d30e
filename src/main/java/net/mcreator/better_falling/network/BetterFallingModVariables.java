/*
 * Keeps the mod's per-player values as a NeoForge data attachment that is saved with the player
 * and copied to that player's client. Server code changes fields and calls markSyncDirty. After
 * every player tick, the lowest-priority listener sends the whole set as NBT to a dirty server
 * player and clears the flag. On the client, the handler writes the received values into the local
 * player's own attachment. serializeNBT and deserializeNBT are used both for saving and for the
 * packet.
 */
package net.mcreator.better_falling.network;

import java.util.function.Supplier;

import net.mcreator.better_falling.BetterFallingMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber
public class BetterFallingModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, BetterFallingMod.MODID);
	/**
	 * The attachment is created on first getData with the field defaults below, and it is saved
	 * and loaded through serializeNBT and deserializeNBT.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	// Runs after the other player tick listeners, so the values changed in this tick reach the client together.
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// Only server players are synced. The flag is per player, so one player's change sends
		// nothing to the others.
		if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
			// The full set of values is sent, not just the changed fields, so the client's copy
			// always matches the whole server copy.
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
			player.getData(PLAYER_VARIABLES)._syncDirty = false;
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Not written to NBT, so it is neither saved nor sent; each loaded or received copy starts
		 * with it false.
		 */
		boolean _syncDirty = false;
		public boolean Freefall_lock = false;
		public boolean AutoFreefall = false;
		/**
		 * Unlike the other number fields, this one starts at -0.9 rather than 0 on a fresh
		 * attachment.
		 */
		public double FallspeedForFreefall = -0.9;
		public boolean falling_animation = false;
		public boolean falling_quickly_animation = false;
		public boolean pike_jump_animation = false;
		public boolean heroland_animation = false;
		public boolean landing_animation = false;
		public boolean pike_jump = false;
		/**
		 * These three switches, with FreefallSounds, default to true on a fresh attachment; the
		 * other flags start false.
		 */
		public boolean PikeJumpSwitch = true;
		public boolean LandingSwitch = true;
		public boolean landing = false;
		public double land = 0;
		public boolean landing_stop = false;
		public boolean stunned = false;
		public boolean stand_up_logic = false;
		public double stand_up_tick = 0;
		public boolean AutoStandUp = false;
		public double hp_before_landing = 0;
		public double XLandingSpot = 0;
		public double ZLandingSpot = 0;
		public double wind_counter = 0;
		public boolean FreefallSounds = true;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			// Each key matches its field name. A new field needs a put here and a matching get in
			// deserializeNBT, or it is neither saved nor synced.
			nbt.putBoolean("Freefall_lock", Freefall_lock);
			nbt.putBoolean("AutoFreefall", AutoFreefall);
			nbt.putDouble("FallspeedForFreefall", FallspeedForFreefall);
			nbt.putBoolean("falling_animation", falling_animation);
			nbt.putBoolean("falling_quickly_animation", falling_quickly_animation);
			nbt.putBoolean("pike_jump_animation", pike_jump_animation);
			nbt.putBoolean("heroland_animation", heroland_animation);
			nbt.putBoolean("landing_animation", landing_animation);
			nbt.putBoolean("pike_jump", pike_jump);
			nbt.putBoolean("PikeJumpSwitch", PikeJumpSwitch);
			nbt.putBoolean("LandingSwitch", LandingSwitch);
			nbt.putBoolean("landing", landing);
			nbt.putDouble("land", land);
			nbt.putBoolean("landing_stop", landing_stop);
			nbt.putBoolean("stunned", stunned);
			nbt.putBoolean("stand_up_logic", stand_up_logic);
			nbt.putDouble("stand_up_tick", stand_up_tick);
			nbt.putBoolean("AutoStandUp", AutoStandUp);
			nbt.putDouble("hp_before_landing", hp_before_landing);
			nbt.putDouble("XLandingSpot", XLandingSpot);
			nbt.putDouble("ZLandingSpot", ZLandingSpot);
			nbt.putDouble("wind_counter", wind_counter);
			nbt.putBoolean("FreefallSounds", FreefallSounds);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// getBoolean and getDouble return false and 0 for a missing key. A tag without these
			// keys turns PikeJumpSwitch, LandingSwitch and FreefallSounds false and
			// FallspeedForFreefall 0, not their defaults.
			Freefall_lock = nbt.getBoolean("Freefall_lock");
			AutoFreefall = nbt.getBoolean("AutoFreefall");
			FallspeedForFreefall = nbt.getDouble("FallspeedForFreefall");
			falling_animation = nbt.getBoolean("falling_animation");
			falling_quickly_animation = nbt.getBoolean("falling_quickly_animation");
			pike_jump_animation = nbt.getBoolean("pike_jump_animation");
			heroland_animation = nbt.getBoolean("heroland_animation");
			landing_animation = nbt.getBoolean("landing_animation");
			pike_jump = nbt.getBoolean("pike_jump");
			PikeJumpSwitch = nbt.getBoolean("PikeJumpSwitch");
			LandingSwitch = nbt.getBoolean("LandingSwitch");
			landing = nbt.getBoolean("landing");
			land = nbt.getDouble("land");
			landing_stop = nbt.getBoolean("landing_stop");
			stunned = nbt.getBoolean("stunned");
			stand_up_logic = nbt.getBoolean("stand_up_logic");
			stand_up_tick = nbt.getDouble("stand_up_tick");
			AutoStandUp = nbt.getBoolean("AutoStandUp");
			hp_before_landing = nbt.getDouble("hp_before_landing");
			XLandingSpot = nbt.getDouble("XLandingSpot");
			ZLandingSpot = nbt.getDouble("ZLandingSpot");
			wind_counter = nbt.getDouble("wind_counter");
			FreefallSounds = nbt.getBoolean("FreefallSounds");
		}

		/**
		 * Changing a field on its own sends nothing. A server caller must set this flag for the
		 * client to receive the values at the end of that player's tick.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(BetterFallingMod.MODID, "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec
				.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess())), (RegistryFriendlyByteBuf buffer) -> {
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// enqueueWork runs the copy on the client's main thread. The received values pass
			// through NBT once more and into the existing attachment, so the local object is kept
			// and every serialized field is overwritten.
			context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess())));
		}
	}
}
