// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> LEAVES = create(ResourceLocation.parse("leaves"));

	public static TagKey<Block> create(ResourceLocation name) {
		return TagKey.create(Registries.BLOCK, name);
	}
}
