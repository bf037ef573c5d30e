// Stand-in for Minecraft's Enchantment: an entry of the enchantment registry, defined by a data file.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
