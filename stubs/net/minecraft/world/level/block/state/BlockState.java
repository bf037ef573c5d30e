// Stand-in for Minecraft's BlockState: a block as it stands in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean canOcclude() {
		return block.canOcclude();
	}

	public boolean is(TagKey<Block> tag) {
		return block.isIn(tag);
	}

	public boolean is(Block other) {
		return block == other;
	}
}
