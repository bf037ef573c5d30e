/*
 * Drives a per-player freefall and landing system every tick, keeping all of its state in the
 * player's BetterFallingModVariables attachment and marking that attachment for sync after each
 * change. While the freefall lock is held, sneaking selects a fast straight dive and not sneaking
 * selects a slower glide with a growing horizontal push. Both set vertical velocity directly,
 * scatter air particles on the server and loop a wind sound, and on the client they ease the
 * camera pitch and body yaw. Later blocks release or engage the lock from movement conditions, run
 * a delayed landing sequence that picks a hero landing or a hurt landing by comparing health, and
 * count down a stand-up phase. The last blocks turn the animation flags into animation requests,
 * so flags set earlier in the same tick are acted on before it ends.
 */
package net.mcreator.better_falling.procedures;

import javax.annotation.Nullable;

import net.mcreator.better_falling.BetterFallingMod;
import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.mcreator.better_falling.network.PlayPlayerAnimationMessage;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Registered on the NeoForge event bus. The Post player tick event fires after each player's tick
 * on whichever logical side ticks that player, so the same body runs on both client and server.
 */
@EventBusSubscriber
public class FreefallProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Passes the player's current position. x, y and z are only used by the block probe under
		// the player while a landing is armed.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it forwards a null event to the private body.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Everything in this block runs only while the lock is held. The auto-freefall entry check
		// further down sets the lock, and the exit check clears it.
		if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).Freefall_lock) {
			{
				// Sneaking picks the fast dive. Releasing sneak switches to the glide on the next
				// tick, because each branch overwrites all three falling flags.
				if (entity.isShiftKeyDown()) {
					{
						// Exactly one falling flag is left true, so the animation section at the
						// end of the method plays a single loop.
						BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
						_vars.falling_quickly_animation = true;
						_vars.pike_jump_animation = false;
						_vars.falling_animation = false;
						_vars.markSyncDirty();
					}
					// Reads the aero_control level from the chest slot. Non-living entities get an
					// empty stack and so a level of 0. getOrThrow throws if that key is missing
					// from the enchantment registry.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("better_falling:aero_control")))) != 0) {
						// Vertical speed is replaced, not added to, so the dive holds a constant
						// rate of -1.4 per tick plus 0.1 per level. For example, level 2 gives
						// -1.4 + 0.2 = -1.2. Horizontal motion is kept unchanged.
						entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(),
								-1.4d + (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("better_falling:aero_control")))) * 0.1,
								entity.getDeltaMovement().z()));
					} else {
						entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), -1.4d, entity.getDeltaMovement().z()));
					}
					// Only while the player is burning, and only on the server level, smoke is
					// spawned at foot height within 0.2 blocks horizontally.
					if (entity.isOnFire()) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, (entity.getX() + Mth.nextDouble(RandomSource.create(), -0.2, 0.2)),
									(entity.getY()), (entity.getZ() + Mth.nextDouble(RandomSource.create(), -0.2, 0.2)),
									(int) (Mth.nextDouble(RandomSource.create(), 0, 1)), 0, 0, 0, Mth.nextDouble(RandomSource.create(), 0.04, 0.06));
					}
					// Puffs are scattered in a box reaching 6 blocks to each side and 10 blocks up
					// and down around the player.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.POOF, (entity.getX() + Mth.nextDouble(RandomSource.create(), -6, 6)),
								(entity.getY() + Mth.nextDouble(RandomSource.create(), -10, 10)),
								(entity.getZ() + Mth.nextDouble(RandomSource.create(), -6, 6)), (int) (Mth.nextDouble(RandomSource.create(), 0, 1)), 0, 0, 0,
								Mth.nextDouble(RandomSource.create(), 0.02, 0.03));
					// LocalPlayer exists only on the client, so the camera tilt is applied only to
					// the local player and never on the server.
					if (entity instanceof LocalPlayer _playerSP) {
						float targetPitch = 85.0F; // Max downward pitch

						float currentPitch = _playerSP.getXRot();

						// A pitch at or beyond 85 degrees is left alone, so a player already
						// looking steeply down is not pulled back up.
						if (currentPitch < targetPitch) {
							float diff = targetPitch - currentPitch;

							// Non-linear easing: large pitch gaps close faster than small ones
							float t = Math.min(Math.abs(diff) / 90.0F, 1.0F);
							float easeFactor = 1.0F - (1.0F - t) * (1.0F - t); // Quadratic ease-out
							float smoothSpeed = 0.04F;

							// Example: at pitch 5, diff is 80, t is 0.889 and easeFactor is 1 -
							// 0.111² ≈ 0.988, so the step is 80 × 0.988 × 0.04 ≈ 3.16 and the new
							// pitch is about 8.16.
							float newPitch = currentPitch + diff * easeFactor * smoothSpeed;

							_playerSP.setXRot(newPitch);

							// Update visual previous pitch to reduce jitter in rendering
							_playerSP.xRotO = newPitch;
						}
					}
					// A second easing pass runs in the same tick at half the speed, starting from
					// the pitch the first pass just wrote. Continuing the example, 8.16 moves by
					// about 76.84 × 0.979 × 0.02 ≈ 1.50, to about 9.66.
					if (entity instanceof LocalPlayer player) {
						float targetPitch = 85.0F;
						float currentPitch = player.getXRot();

						if (currentPitch < targetPitch) {
							float diff = targetPitch - currentPitch;
							float t = Math.min(Math.abs(diff) / 90.0F, 1.0F);
							float easeFactor = 1.0F - (1.0F - t) * (1.0F - t);
							float smoothSpeed = 0.02F;
							float newPitch = currentPitch + diff * easeFactor * smoothSpeed;

							player.setXRot(newPitch);
							player.xRotO = newPitch;
						}
					}
					// The body yaw trails the head: each tick the body turns by a fraction of the
					// wrapped gap between head and body.
					if (entity instanceof LocalPlayer _playerSP) {
						_playerSP.yBodyRot = _playerSP.yBodyRotO; // Start from the previous body rotation

						float headYaw = _playerSP.getYRot();
						float bodyYaw = _playerSP.yBodyRot;
						// wrapDegrees keeps the gap within -180..180, so the body turns the short
						// way round. For example, head 350 and body 10 give -20, not 340.
						float diff = Mth.wrapDegrees(headYaw - bodyYaw);

						// Delayed and eased body rotation
						float maxLag = 60.0F; // Head-body yaw difference at which turning reaches full strength
						float clampedDiff = Mth.clamp(diff, -maxLag, maxLag);
						float strength = Math.abs(clampedDiff) / maxLag; // Scale to 0..1

						// Ease-out cubic for smooth delay/acceleration
						float easeFactor = 1.0F - (float) Math.pow(1.0F - strength, 3);

						float smoothSpeed = 0.14F; // Lower = slower turn
						// Example: a 30 degree gap gives strength 0.5, easeFactor 1 - 0.5³ = 0.875
						// and a turn of 30 × 0.875 × 0.14 ≈ 3.7 degrees. Any gap of 60 or more
						// caps the turn at 60 × 0.14 = 8.4 degrees per tick.
						float rotation = clampedDiff * easeFactor * smoothSpeed;

						_playerSP.yBodyRot += rotation;
						_playerSP.yBodyRotO = _playerSP.yBodyRot; // Update visual prev for smoothness
					}
				} else {
					{
						// In the glide branch, the plain falling loop replaces the dive and pike
						// flags.
						BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
						_vars.falling_animation = true;
						_vars.pike_jump_animation = false;
						_vars.falling_quickly_animation = false;
						_vars.markSyncDirty();
					}
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("better_falling:aero_control")))) != 0) {
						// Each tick the glide multiplies horizontal speed by 1.02 plus 0.01 per
						// level and sets vertical speed to -1 plus 0.15 per level. Level 3 gives
						// ×1.05 and -1 + 0.45 = -0.55. Because the multiplier is applied every
						// tick, horizontal speed keeps growing for as long as the glide lasts.
						entity.setDeltaMovement(new Vec3(
								entity.getDeltaMovement().x() * (1.02d + (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("better_falling:aero_control")))) * 0.01),
								-1d + (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("better_falling:aero_control")))) * 0.15,
								entity.getDeltaMovement().z() * (1.02d + (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("better_falling:aero_control")))) * 0.01)));
					} else {
						// Without the enchantment, the glide holds -1 per tick and grows
						// horizontal speed by 2% per tick; for example, 0.2 becomes 0.204.
						entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x() * 1.02d, -1d, entity.getDeltaMovement().z() * 1.02d));
					}
					if (entity.isOnFire()) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, (entity.getX() + Mth.nextDouble(RandomSource.create(), -0.4, 0.4)),
									(entity.getY()), (entity.getZ() + Mth.nextDouble(RandomSource.create(), -0.4, 0.4)),
									(int) (Mth.nextDouble(RandomSource.create(), 0, 1)), 0, 0, 0, Mth.nextDouble(RandomSource.create(), 0.02, 0.04));
					}
					// Glide puffs fill a wider box, 8 blocks in every direction, and move slower
					// than the dive's.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.POOF, (entity.getX() + Mth.nextDouble(RandomSource.create(), -8, 8)),
								(entity.getY() + Mth.nextDouble(RandomSource.create(), -8, 8)), (entity.getZ() + Mth.nextDouble(RandomSource.create(), -8, 8)),
								(int) (Mth.nextDouble(RandomSource.create(), 0, 1)), 0, 0, 0, Mth.nextDouble(RandomSource.create(), 0.01, 0.02));
					if (entity instanceof LocalPlayer _playerSP) {
						_playerSP.yBodyRot = _playerSP.yBodyRotO; // Start from the previous body rotation

						float headYaw = _playerSP.getYRot();
						float bodyYaw = _playerSP.yBodyRot;
						float diff = Mth.wrapDegrees(headYaw - bodyYaw);

						// Delayed and eased body rotation
						float maxLag = 60.0F; // Head-body yaw difference at which turning reaches full strength
						float clampedDiff = Mth.clamp(diff, -maxLag, maxLag);
						float strength = Math.abs(clampedDiff) / maxLag; // Scale to 0..1

						// Ease-out cubic for smooth delay/acceleration
						float easeFactor = 1.0F - (float) Math.pow(1.0F - strength, 3);

						// The glide turns the body more slowly: the same 30 degree gap turns it 30
						// × 0.875 × 0.08 = 2.1 degrees per tick.
						float smoothSpeed = 0.08F; // Lower = slower turn
						float rotation = clampedDiff * easeFactor * smoothSpeed;

						_playerSP.yBodyRot += rotation;
						_playerSP.yBodyRotO = _playerSP.yBodyRot; // Update visual prev for smoothness
					}
				}
				// While locked, landing is re-armed every tick unless the stand-up phase is
				// running, so a landing sequence that is still finishing is not restarted.
				if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).LandingSwitch && !(entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).stand_up_logic) {
					{
						BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
						_vars.landing = true;
						_vars.markSyncDirty();
					}
				}
				{
					BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
					// wind_counter counts locked ticks. Entry sets it to 570, so the first locked
					// tick raises it to 571 and plays the wind sound at once; after that the sound
					// replays every 570 ticks.
					_vars.wind_counter = (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).wind_counter + 1.0;
					_vars.markSyncDirty();
				}
				if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).wind_counter >= 570) {
					if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).FreefallSounds) {
						{
							// Commands run only on the logical server, with the entity as source
							// at permission level 4 and at its position, so @s and ~ ~ ~ resolve
							// to this player.
							if (!entity.level().isClientSide() && entity.getServer() != null) {
								entity.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
												entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
										"/playsound better_falling:wind_sounds weather @s ~ ~ ~ 0.8 2");
							}
						}
					}
					{
						BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
						// The counter is reset even when FreefallSounds is off, so it stays below
						// the threshold.
						_vars.wind_counter = 0;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// With wind sounds disabled, the wind sound is stopped and the counter zeroed on every
		// tick, whatever the lock state.
		if (!(entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).FreefallSounds) {
			{
				if (!entity.level().isClientSide() && entity.getServer() != null) {
					entity.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
									entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							"/stopsound @s weather better_falling:wind_sounds");
				}
			}
			{
				BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
				_vars.wind_counter = 0;
				_vars.markSyncDirty();
			}
		}
		// Exit check: any of these releases the lock: water, lava, creative flight, ground
		// contact, riptide spin, levitation, elytra flight, vertical speed above -0.5, or no
		// gravity. It reads the velocity set above in this same tick, so a dive or glide speed
		// above -0.5 releases the lock at once.
		if (((entity.isInWater()) || (entity.isInLava()) || (entity instanceof Player _plrChk2 && _plrChk2.isCreative() && _plrChk2.getAbilities().flying) || (entity.onGround())
				|| (entity instanceof Player _plrChk && _plrChk.isAutoSpinAttack()) || (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.LEVITATION))
				|| (entity instanceof LivingEntity _living && _living.isFallFlying())) || (entity.getDeltaMovement().y() > -0.5) || (entity.isNoGravity())) {
			{
				BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
				_vars.Freefall_lock = false;
				_vars.markSyncDirty();
			}
			{
				if (!entity.level().isClientSide() && entity.getServer() != null) {
					entity.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
									entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							"/stopsound @s weather better_falling:wind_sounds");
				}
			}
			// Falling and landing animation flags are cleared only when a falling loop was active.
			// An exit while only a landing animation is playing therefore leaves that animation
			// running.
			if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).falling_animation || (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).falling_quickly_animation
					|| (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).pike_jump_animation) {
				{
					BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
					_vars.falling_quickly_animation = false;
					_vars.falling_animation = false;
					_vars.heroland_animation = false;
					_vars.landing_animation = false;
					_vars.markSyncDirty();
				}
			}
			{
				BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
				_vars.wind_counter = 0;
				_vars.markSyncDirty();
			}
		}
		// The entry check is the exact negation of the exit conditions, so a single tick never
		// both releases and engages the lock. It also needs AutoFreefall and a vertical speed
		// below FallspeedForFreefall. For example, with -0.8 the lock engages once the player
		// falls faster than 0.8 per tick; any threshold above -0.5 acts as -0.5.
		if ((!(entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).Freefall_lock && (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).AutoFreefall && !entity.isInWater())
				&& !entity.isInLava() && !(entity instanceof Player _plrChk2 && _plrChk2.isCreative() && _plrChk2.getAbilities().flying) && !entity.onGround()
				&& !(entity instanceof Player _plrChk && _plrChk.isAutoSpinAttack()) && !(entity instanceof LivingEntity _livEnt && _livEnt.isFallFlying())
				&& !(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.LEVITATION))
				&& !((entity.getDeltaMovement().y() > -0.5) || (entity.isNoGravity())) && entity.getDeltaMovement().y() < (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).FallspeedForFreefall) {
			{
				BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
				_vars.Freefall_lock = true;
				// Setting the counter to 570 makes the wind sound start on the next locked tick.
				_vars.wind_counter = 570;
				_vars.markSyncDirty();
			}
			{
				if (!entity.level().isClientSide() && entity.getServer() != null) {
					entity.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
									entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							"playsound better_falling:fall_impact player @s ~ ~ ~ 0.8 0.5");
				}
			}
		}
		// Any fall faster than 1.2 per tick also arms landing, with or without the lock, so
		// ordinary long falls get a landing too.
		if (entity.getDeltaMovement().y() < -1.2) {
			if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).LandingSwitch && !(entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).stand_up_logic) {
				{
					BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
					_vars.landing = true;
					_vars.markSyncDirty();
				}
			}
		}
		// Water, elytra flight and no gravity cancel the whole landing sequence and every
		// animation flag, returning land and stand_up_tick to 0. This does not touch work the
		// landing sequence has already queued.
		if ((entity.isInWater()) || (entity instanceof LivingEntity _livEnt && _livEnt.isFallFlying()) || (entity.isNoGravity())) {
			{
				BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
				_vars.falling_quickly_animation = false;
				_vars.falling_animation = false;
				_vars.pike_jump_animation = false;
				_vars.heroland_animation = false;
				_vars.landing_animation = false;
				_vars.landing = false;
				_vars.land = 0;
				_vars.landing_stop = false;
				_vars.stunned = false;
				_vars.stand_up_logic = false;
				_vars.stand_up_tick = 0;
				_vars.markSyncDirty();
			}
		}
		// land holds the landing outcome: 0 is idle, -1 means the decision is pending, 1 means the
		// player landed with health unchanged and 2 means health was lost.
		if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).landing) {
			if (entity.onGround()) {
				// land is -1 while the scheduled check below is pending, so the check is queued once
				// and then decides the outcome.
				if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).land == 0) {
					{
						BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
						_vars.land = -1;
						_vars.markSyncDirty();
					}
					{
						// After a delay of 2 in BetterFallingMod's work queue, the decision
						// compares current health, rounded, with hp_before_landing saved while
						// airborne; equal values mean the landing cost no health. For example,
						// 17.6 is stored as 18, landing damage to 12.4 rounds to 12, and land
						// becomes 2. Non-living entities compare -1.
						BetterFallingMod.queueServerWork(2, () -> {
							if (Math.round(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) == (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).hp_before_landing) {
								{
									BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
									_vars.land = 1;
									_vars.markSyncDirty();
								}
								{
									// The hero landing flag and the quieter landing sound are set
									// one queue step after the decision.
									BetterFallingMod.queueServerWork(1, () -> {
										{
											BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
											_vars.heroland_animation = true;
											_vars.markSyncDirty();
										}
										{
											if (!entity.level().isClientSide() && entity.getServer() != null) {
												entity.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
																entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
														"playsound better_falling:landing player @s ~ ~ ~ 0.7 1");
											}
										}
									});
								}
								// With AutoStandUp, landing_stop and stand_up_logic are set 8
								// steps after the decision, and stunned is cleared 2 steps after
								// that. Without it, this method never sets landing_stop, so the
								// landing flags stay until a reset clears them.
								if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).AutoStandUp) {
									{
										BetterFallingMod.queueServerWork(8, () -> {
											{
												BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
												_vars.landing_stop = true;
												_vars.stand_up_logic = true;
												_vars.markSyncDirty();
											}
											{
												BetterFallingMod.queueServerWork(2, () -> {
													{
														BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
														_vars.stunned = false;
														_vars.markSyncDirty();
													}
												});
											}
										});
									}
								}
							} else {
								{
									// The hurt landing follows the same timeline as the hero
									// branch, but with the landing animation and a louder sound.
									BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
									_vars.land = 2;
									_vars.markSyncDirty();
								}
								{
									BetterFallingMod.queueServerWork(1, () -> {
										{
											BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
											_vars.landing_animation = true;
											_vars.markSyncDirty();
										}
										{
											if (!entity.level().isClientSide() && entity.getServer() != null) {
												entity.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
																entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
														"playsound better_falling:landing player @s ~ ~ ~ 1.2 1");
											}
										}
									});
								}
								if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).AutoStandUp) {
									{
										BetterFallingMod.queueServerWork(8, () -> {
											{
												BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
												_vars.landing_stop = true;
												_vars.stand_up_logic = true;
												_vars.markSyncDirty();
											}
											{
												BetterFallingMod.queueServerWork(2, () -> {
													{
														BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
														_vars.stunned = false;
														_vars.markSyncDirty();
													}
												});
											}
										});
									}
								}
							}
							{
								// Queued whatever the outcome, 2 steps after the decision, this
								// stuns the player and records the rounded landing coordinates.
								// With AutoStandUp, it comes before stunned is cleared at step 10.
								BetterFallingMod.queueServerWork(2, () -> {
									{
										BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
										_vars.stunned = true;
										_vars.XLandingSpot = Math.round(entity.getX());
										_vars.ZLandingSpot = Math.round(entity.getZ());
										_vars.markSyncDirty();
									}
								});
							}
						});
					}
				}
			} else {
				// While still airborne, the health snapshot is refreshed only when the block two
				// below is air. Updates therefore stop just before touchdown, and the value still
				// holds pre-impact health when the decision runs.
				if ((world.getBlockState(BlockPos.containing(x, (y - 2), z))).getBlock() == Blocks.AIR) {
					{
						BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
						_vars.hp_before_landing = Math.round(entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1);
						_vars.markSyncDirty();
					}
				}
			}
		}
		// landing_stop is consumed in a single tick. The end animation that matches land plays,
		// its loop flag is cleared, and landing, landing_stop and land are reset, so the next
		// landing starts from idle.
		if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).landing_stop) {
			if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).land == 1) {
				if (entity instanceof Player) {
					// On the client, the animation is requested by writing persistent data keys.
					// On the server, a PlayPlayerAnimationMessage with the same name and flags is
					// sent to every player in the dimension.
					if (entity.level().isClientSide()) {
						CompoundTag persistedData = entity.getPersistentData();
						persistedData.putString("PlayerCurrentAnimation", "better_falling:heroland_end");
						persistedData.putBoolean("OverrideCurrentAnimation", true);
						persistedData.putBoolean("FirstPersonAnimation", false);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "better_falling:heroland_end", true, false));
					}
				}
				{
					BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
					_vars.heroland_animation = false;
					_vars.markSyncDirty();
				}
			}
			// land 2 gets the hurt landing's end animation. Since land is reset just below, at
			// most one of these two branches runs per landing.
			if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).land == 2) {
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag persistedData = entity.getPersistentData();
						persistedData.putString("PlayerCurrentAnimation", "better_falling:landing_end");
						persistedData.putBoolean("OverrideCurrentAnimation", true);
						persistedData.putBoolean("FirstPersonAnimation", false);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "better_falling:landing_end", true, false));
					}
				}
				{
					BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
					_vars.landing_animation = false;
					_vars.markSyncDirty();
				}
			}
			{
				BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
				_vars.landing = false;
				_vars.landing_stop = false;
				_vars.land = 0;
				_vars.markSyncDirty();
			}
		}
		// stand_up_tick counts the ticks of the stand-up phase. It advances only while
		// stand_up_logic is set.
		if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).stand_up_logic) {
			{
				BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
				_vars.stand_up_tick = (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).stand_up_tick + 1.0;
				_vars.markSyncDirty();
			}
		}
		// At 20 ticks the phase ends: the stun is lifted and land returns to idle.
		if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).stand_up_tick >= 20) {
			{
				BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
				_vars.stunned = false;
				_vars.stand_up_logic = false;
				_vars.stand_up_tick = 0;
				_vars.land = 0;
				_vars.markSyncDirty();
			}
		}
		// Looping animations are requested again on every tick while their flag is set, so the
		// server sends one packet per set flag per tick to the dimension.
		if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).falling_animation) {
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag persistedData = entity.getPersistentData();
					persistedData.putString("PlayerCurrentAnimation", "better_falling:falling_animation");
					persistedData.putBoolean("OverrideCurrentAnimation", true);
					persistedData.putBoolean("FirstPersonAnimation", false);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "better_falling:falling_animation", true, false));
				}
			}
		}
		if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).falling_quickly_animation) {
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag persistedData = entity.getPersistentData();
					persistedData.putString("PlayerCurrentAnimation", "better_falling:falling_quickly_animation");
					persistedData.putBoolean("OverrideCurrentAnimation", true);
					persistedData.putBoolean("FirstPersonAnimation", false);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "better_falling:falling_quickly_animation", true, false));
				}
			}
		}
		if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).pike_jump_animation) {
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag persistedData = entity.getPersistentData();
					persistedData.putString("PlayerCurrentAnimation", "better_falling:pike_jump_loop");
					persistedData.putBoolean("OverrideCurrentAnimation", true);
					persistedData.putBoolean("FirstPersonAnimation", false);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "better_falling:pike_jump_loop", true, false));
				}
			}
		}
		// The heroland and landing animations are sent with the override flag false, unlike the
		// falling loops.
		if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).heroland_animation) {
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag persistedData = entity.getPersistentData();
					persistedData.putString("PlayerCurrentAnimation", "better_falling:heroland");
					persistedData.putBoolean("OverrideCurrentAnimation", false);
					persistedData.putBoolean("FirstPersonAnimation", false);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "better_falling:heroland", false, false));
				}
			}
		}
		if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).landing_animation) {
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag persistedData = entity.getPersistentData();
					persistedData.putString("PlayerCurrentAnimation", "better_falling:landing");
					persistedData.putBoolean("OverrideCurrentAnimation", false);
					persistedData.putBoolean("FirstPersonAnimation", false);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "better_falling:landing", false, false));
				}
			}
		}
		if ((entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).pike_jump_animation) {
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag persistedData = entity.getPersistentData();
					persistedData.putString("PlayerCurrentAnimation", "better_falling:pike_jump_loop");
					persistedData.putBoolean("OverrideCurrentAnimation", true);
					persistedData.putBoolean("FirstPersonAnimation", false);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "better_falling:pike_jump_loop", true, false));
				}
			}
		}
		// The pike jump ends, but only if pike_jump is set, on water, lava, creative flight,
		// ground contact or an upward speed of 1 or more.
		if (((entity.isInWater()) || (entity.isInLava()) || (entity instanceof Player _plrChk2 && _plrChk2.isCreative() && _plrChk2.getAbilities().flying)
				|| ((entity.onGround()) || entity.getDeltaMovement().y() >= 1)) && (entity.getData(BetterFallingModVariables.PLAYER_VARIABLES)).pike_jump) {
			{
				BetterFallingModVariables.PlayerVariables _vars = entity.getData(BetterFallingModVariables.PLAYER_VARIABLES);
				_vars.pike_jump = false;
				_vars.falling_quickly_animation = false;
				_vars.falling_animation = false;
				_vars.pike_jump_animation = false;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player) {
				// To clear the animation, the client removes the current animation and its
				// progress and flags a reset, while the server sends an empty animation name.
				if (entity.level().isClientSide()) {
					CompoundTag persistedData = entity.getPersistentData();
					persistedData.remove("PlayerCurrentAnimation");
					persistedData.remove("PlayerAnimationProgress");
					persistedData.putBoolean("ResetPlayerAnimation", true);
					persistedData.putBoolean("FirstPersonAnimation", false);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "", false, false));
				}
			}
		}
	}
}
