/*
 * A container menu with no slots, used as the server-side side of the freefall settings screen. It
 * keeps the opening player and that player's level, and it runs the opened-GUI procedure when it
 * is built. It never goes invalid, and shift-click moves nothing. menuState is handed out through
 * getMenuState.
 */
package net.mcreator.better_falling.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.better_falling.init.BetterFallingModMenus;
import net.mcreator.better_falling.procedures.FreefallMenuThisGUIIsOpenedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FreefallMenuMenu extends AbstractContainerMenu implements BetterFallingModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;

	public FreefallMenuMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(BetterFallingModMenus.FREEFALL_MENU.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// On the client this does nothing: the procedure's work is only queued on the server thread.
		FreefallMenuThisGUIIsOpenedProcedure.execute(world, entity);
	}

	@Override
	public boolean stillValid(Player player) {
		// Always true, so the menu stays open until something closes it, as LandingOnProcedure and
		// PikeJumpsOnProcedure do with closeContainer.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		// There are no slots to move between, so EMPTY ends any shift-click loop at once.
		return ItemStack.EMPTY;
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}
}
