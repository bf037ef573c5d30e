/*
 * Client screen for the freefall menu, with a fall-speed edit box and five rows that each hold an
 * ON and an OFF button. init lays out the widgets from leftPos and topPos. Before every frame,
 * render sets each button's visibility from a procedure on the player, so the shown half of each
 * pair follows the player's current state. A press only sends that button's id to the server,
 * where the setting is changed. updateMenuState lets state pushed by the server fill the edit box.
 */
package net.mcreator.better_falling.client.gui;

import net.mcreator.better_falling.network.FreefallMenuButtonMessage;
import net.mcreator.better_falling.procedures.FreefallMenuButton2OffProcedure;
import net.mcreator.better_falling.procedures.FreefallMenuButton2OnProcedure;
import net.mcreator.better_falling.procedures.FreefallMenuButton3OffProcedure;
import net.mcreator.better_falling.procedures.FreefallMenuButton3OnProcedure;
import net.mcreator.better_falling.procedures.FreefallMenuButton4OffProcedure;
import net.mcreator.better_falling.procedures.FreefallMenuButton4OnProcedure;
import net.mcreator.better_falling.procedures.FreefallMenuButton5OffProcedure;
import net.mcreator.better_falling.procedures.FreefallMenuButton5OnProcedure;
import net.mcreator.better_falling.procedures.FreefallMenuButtonOffProcedure;
import net.mcreator.better_falling.procedures.FreefallMenuButtonOnProcedure;
import net.mcreator.better_falling.world.inventory.FreefallMenuMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

public class FreefallMenuScreen extends AbstractContainerScreen<FreefallMenuMenu> {
	private final Player entity;
	EditBox FallspeedForFreefall;
	Button button_on;
	Button button_off;
	Button button_on2;
	Button button_off2;
	Button button_on3;
	Button button_off3;
	Button button_on4;
	Button button_off4;
	Button button_on5;
	Button button_off5;

	public FreefallMenuScreen(FreefallMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The player comes from the menu, so the visibility procedures test the player the menu
		// was opened for.
		this.entity = container.entity;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Visibility is worked out again on every frame, before super.render draws the widgets. A
		// setting changed on the server shows up without reopening the screen. The fields are set
		// in init, so render depends on init having run first.
		button_on.visible = FreefallMenuButtonOnProcedure.execute(entity);
		button_off.visible = FreefallMenuButtonOffProcedure.execute(entity);
		button_on2.visible = FreefallMenuButton2OnProcedure.execute(entity);
		button_off2.visible = FreefallMenuButton2OffProcedure.execute(entity);
		button_on3.visible = FreefallMenuButton3OnProcedure.execute(entity);
		button_off3.visible = FreefallMenuButton3OffProcedure.execute(entity);
		button_on4.visible = FreefallMenuButton4OnProcedure.execute(entity);
		button_off4.visible = FreefallMenuButton4OffProcedure.execute(entity);
		button_on5.visible = FreefallMenuButton5OnProcedure.execute(entity);
		button_off5.visible = FreefallMenuButton5OffProcedure.execute(entity);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
	}

	/**
	 * Empty on purpose, so no background texture or panel is drawn behind the labels and widgets.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The label rows sit at y 8, then 52 to 140 in steps of 22, which is 6 below each button
		// row (46 to 134), so every label lines up with its pair of buttons.
		guiGraphics.drawString(this.font, Component.translatable("gui.better_falling.freefall_menu.label_fallspeed"), 8, 8, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.better_falling.freefall_menu.label_auto_freefall"), 8, 52, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.better_falling.freefall_menu.label_auto_stand_up"), 8, 74, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.better_falling.freefall_menu.label_freefall_sounds"), 8, 96, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.better_falling.freefall_menu.label_pike_jumps"), 8, 118, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.better_falling.freefall_menu.label_landing"), 8, 140, -12829636, false);
	}

	// Shows a state value that the server sent for one of this screen's elements.
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Only element type 0 with this exact name reaches the edit box; other types and names are
		// ignored. The cast holds because MenuStateUpdateMessage carries the state as a String.
		if (elementType == 0 && name.equals("FallspeedForFreefall"))
			FallspeedForFreefall.setValue((String) elementState);
	}

	@Override
	public void init() {
		// super.init sets leftPos and topPos, and every widget position below is built from them,
		// so it has to run first.
		super.init();
		FallspeedForFreefall = new EditBox(this.font, this.leftPos + 8, this.topPos + 22, 118, 18, Component.translatable("gui.better_falling.freefall_menu.FallspeedForFreefall"));
		this.addRenderableWidget(FallspeedForFreefall);
		// Ids run from 0 to 9 in row order, even for ON and odd for OFF, and they must match the
		// branches in FreefallMenuButtonMessage.handleButtonAction. Both buttons of a row share
		// one position, and the visibility set in render decides which one is shown.
		button_on = addButton("button_on", 0, 46);
		button_off = addButton("button_off", 1, 46);
		button_on2 = addButton("button_on2", 2, 68);
		button_off2 = addButton("button_off2", 3, 68);
		button_on3 = addButton("button_on3", 4, 90);
		button_off3 = addButton("button_off3", 5, 90);
		button_on4 = addButton("button_on4", 6, 112);
		button_off4 = addButton("button_off4", 7, 112);
		button_on5 = addButton("button_on5", 8, 134);
		button_off5 = addButton("button_off5", 9, 134);
	}

	/**
	 * Builds a 40 by 20 button at x 130, labelled from the translation key prefix plus name. The
	 * handler captures buttonID, and pressing it does nothing locally except send that id to the
	 * server.
	 */
	private Button addButton(String name, int buttonID, int y) {
		return this.addRenderableWidget(Button.builder(Component.translatable("gui.better_falling.freefall_menu." + name),
				e -> PacketDistributor.sendToServer(new FreefallMenuButtonMessage(buttonID))).bounds(this.leftPos + 130, this.topPos + y, 40, 20).build());
	}
}
