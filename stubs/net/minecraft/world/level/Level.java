// Stand-in for Minecraft's Level: block states by position (air where none was set) and the players by id.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
	private final boolean isClientSide;
	private final RegistryAccess registryAccess;
	private final Map<BlockPos, BlockState> blocks;
	protected final Map<Integer, Entity> entities = new LinkedHashMap<>();

	/** Host part: a client level shows the blocks of the server's level that it mirrors. */
	protected Level(boolean isClientSide, RegistryAccess registryAccess, @Nullable Level mirrored) {
		this.isClientSide = isClientSide;
		this.registryAccess = registryAccess;
		this.blocks = mirrored == null ? new HashMap<>() : mirrored.blocks;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		// Always true and notifies nothing; Minecraft reports changes and updates neighbours.
		blocks.put(pos, state);
		return true;
	}

	public boolean addFreshEntity(Entity entity) {
		entities.put(entity.getId(), entity);
		return true;
	}

	@Nullable
	public Entity getEntity(int id) {
		return entities.get(id);
	}

	@Nullable
	public MinecraftServer getServer() {
		return null;
	}
}
