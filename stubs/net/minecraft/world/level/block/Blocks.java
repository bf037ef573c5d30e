// Stand-in for Minecraft's Blocks: the blocks that the mod, its host and its tests name.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.BlockTags;

public final class Blocks {
	public static final Block AIR = new Block(false, Set.of());
	public static final Block STONE = new Block(true, Set.of());
	public static final Block WATER = new Block(false, Set.of());
	public static final Block OAK_LEAVES = new Block(false, Set.of(BlockTags.LEAVES));
	public static final Block SLIME_BLOCK = new Block(false, Set.of());
}
