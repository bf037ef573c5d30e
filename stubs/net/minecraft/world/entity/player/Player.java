// Stand-in for Minecraft's Player: abilities, inventory and the open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;

	protected Player(Level level, int id) {
		super(level, id);
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public boolean isCreative() {
		return abilities.instabuild;
	}

	public void startFallFlying() {
		fallFlying = true;
	}

	/**
	 * Clears the menu here; the game switches back to the inventory menu instead.
	 */
	public void closeContainer() {
		containerMenu = null;
	}
}
