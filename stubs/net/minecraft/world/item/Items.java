// Stand-in for Minecraft's Items: the items that the tests name.
package net.minecraft.world.item;

public final class Items {
	public static final Item DIAMOND_CHESTPLATE = new Item();
}
