// Stand-in for Minecraft's ServerPlayer: the server's player, its moves, and the menus it opens on the client.
package net.minecraft.server.level;

import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class ServerPlayer extends Player {
	private int containerCounter;

	public ServerPlayer(ServerLevel level, int id) {
		super(level, id);
	}

	public OptionalInt openMenu(@Nullable MenuProvider provider) {
		// Ids keep rising here; Minecraft wraps them from 100 back to 1.
		int id = ++containerCounter;
		// A null provider fails here; Minecraft returns an empty OptionalInt.
		containerMenu = provider.createMenu(id, getInventory(), this);
		MenuType<?> type = containerMenu.getType();
		Component title = provider.getDisplayName();
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.execute(() -> MenuScreens.create(type, minecraft, id, title));
		return OptionalInt.of(id);
	}

	@Override
	public void closeContainer() {
		super.closeContainer();
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.execute(() -> {
			minecraft.player.containerMenu = null;
			minecraft.setScreen(null);
		});
	}

	/** Host part: the move of one tick, from the keys held on the client: walk, jump, fall, land, then gravity. */
	public void doTick() {
		Options keys = Minecraft.getInstance().options;
		Vec3 motion = getDeltaMovement();
		if (onGround()) {
			double speed = keys.keyUp.isDown() ? 0.2 : 0;
			double yaw = Math.toRadians(getYRot());
			setDeltaMovement(new Vec3(-Math.sin(yaw) * speed, motion.y(), Math.cos(yaw) * speed));
			if (keys.keyJump.isDown()) {
				setDeltaMovement(new Vec3(getDeltaMovement().x(), 0.42, getDeltaMovement().z()));
				NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
			}
			motion = getDeltaMovement();
		}
		double target = getY() + motion.y();
		setOnGround(false);
		for (int y = (int) Math.floor(getY()) - 1; motion.y() <= 0 && y >= Math.ceil(target) - 1; y--) {
			BlockState below = level().getBlockState(BlockPos.containing(getX() + motion.x(), y, getZ() + motion.z()));
			if (!below.is(Blocks.AIR) && !below.is(Blocks.WATER)) {
				target = y + 1;
				setOnGround(true);
				break;
			}
		}
		if (motion.y() < 0)
			fallDistance += (float) (getY() - target);
		setPos(getX() + motion.x(), target, getZ() + motion.z());
		if (isInWater())
			fallDistance = 0;
		if (onGround()) {
			if (!isCreative())
				setHealth(getHealth() - Math.max(0, (float) Math.ceil(fallDistance - 3)));
			fallDistance = 0;
			motion = new Vec3(motion.x(), 0, motion.z());
		}
		setDeltaMovement(isNoGravity() ? motion : new Vec3(motion.x(), (motion.y() - 0.08) * 0.98, motion.z()));
	}
}
