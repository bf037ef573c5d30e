// Stand-in for Minecraft's ItemStack: an item and its enchantment levels.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();

	/**
	 * The item is dropped here; the game's stack keeps it.
	 */
	public ItemStack(ItemLike item) {
	}

	public void enchant(Holder<Enchantment> enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}
}
