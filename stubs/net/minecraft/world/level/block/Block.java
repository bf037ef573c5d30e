// Stand-in for Minecraft's Block: whether it occludes, its tags and its one state.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final boolean canOcclude;
	private final Set<TagKey<Block>> tags;
	private final BlockState defaultBlockState = new BlockState(this);

	/** Host part: the game builds blocks from properties; the stand-in takes what it asks of them. */
	public Block(boolean canOcclude, Set<TagKey<Block>> tags) {
		this.canOcclude = canOcclude;
		this.tags = tags;
	}

	public final BlockState defaultBlockState() {
		return defaultBlockState;
	}

	/** Host part: what BlockState reads. */
	public boolean canOcclude() {
		return canOcclude;
	}

	/** Host part: what BlockState reads. */
	public boolean isIn(TagKey<Block> tag) {
		return tags.contains(tag);
	}
}
