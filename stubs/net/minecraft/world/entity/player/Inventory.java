// Stand-in for Minecraft's Inventory: only its player, which menus read.
package net.minecraft.world.entity.player;

public class Inventory {
	public final Player player;

	public Inventory(Player player) {
		this.player = player;
	}
}
