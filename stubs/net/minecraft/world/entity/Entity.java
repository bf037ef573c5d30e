// Stand-in for Minecraft's Entity: position, motion, rotation and the states the mod reads.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
	private final int id;
	private final Level level;
	private final CompoundTag persistentData = new CompoundTag();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float xRot;
	private float yRot;
	public float xRotO;
	public float fallDistance;
	private boolean onGround;
	private boolean noGravity;
	private boolean shiftKeyDown;
	private int remainingFireTicks;

	protected Entity(Level level, int id) {
		this.level = level;
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public Level level() {
		return level;
	}

	public RegistryAccess registryAccess() {
		return level.registryAccess();
	}

	@Nullable
	public MinecraftServer getServer() {
		return level.getServer();
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	/**
	 * Every entity is named Player here; Minecraft uses its custom name or its type's name.
	 */
	public Component getName() {
		return Component.literal("Player");
	}

	public Component getDisplayName() {
		return getName();
	}

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x();
	}

	public double getY() {
		return position.y();
	}

	public double getZ() {
		return position.z();
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public Vec2 getRotationVector() {
		return new Vec2(xRot, yRot);
	}

	public Direction getDirection() {
		return Direction.fromYRot(yRot);
	}

	/**
	 * Fixed here; Minecraft takes it from the entity's size, which changes with pose.
	 */
	public float getBbHeight() {
		return 1.8F;
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	/**
	 * Always false; Minecraft reads the entity's sprinting flag.
	 */
	public boolean isSprinting() {
		return false;
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public void setRemainingFireTicks(int remainingFireTicks) {
		this.remainingFireTicks = remainingFireTicks;
	}

	/**
	 * Only the block at the feet is checked; Minecraft tests the bounding box.
	 */
	public boolean isInWater() {
		return level.getBlockState(BlockPos.containing(getX(), getY(), getZ())).is(Blocks.WATER);
	}

	public boolean isInLava() {
		return false;
	}
}
