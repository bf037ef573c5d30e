/*
 * Sets up the mod: registers the menu and player-attachment registries, the network payloads and a
 * small delayed-work queue for the server. The constructor hooks this instance to the game event
 * bus for the tick handler, and it hooks payload registration to the mod bus. queueServerWork
 * pairs an action with a tick count, but only when called on a server thread. After each server
 * tick, tick lowers every count by one, then runs and removes the entries that reached zero.
 */
package net.mcreator.better_falling;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.better_falling.init.BetterFallingModMenus;
import net.mcreator.better_falling.network.BetterFallingModVariables;
import net.mcreator.better_falling.network.FreefallMenuButtonMessage;
import net.mcreator.better_falling.network.FreefallMenuMessage;
import net.mcreator.better_falling.network.FreefallMessage;
import net.mcreator.better_falling.network.MenuStateUpdateMessage;
import net.mcreator.better_falling.network.PlayPlayerAnimationMessage;
import net.minecraft.util.Tuple;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("better_falling")
public class BetterFallingMod {
	public static final String MODID = "better_falling";

	public BetterFallingMod(IEventBus modEventBus) {
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		BetterFallingModMenus.REGISTRY.register(modEventBus);
		BetterFallingModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	/**
	 * Three payloads go server to client (variable sync, animation, menu state) and three go
	 * client to server (the two key presses and the menu buttons); each pairs a type id, a byte
	 * codec and a handler.
	 */
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		registrar.playToClient(BetterFallingModVariables.PlayerVariablesSyncMessage.TYPE, BetterFallingModVariables.PlayerVariablesSyncMessage.STREAM_CODEC, BetterFallingModVariables.PlayerVariablesSyncMessage::handleData);
		registrar.playToClient(PlayPlayerAnimationMessage.TYPE, PlayPlayerAnimationMessage.STREAM_CODEC, PlayPlayerAnimationMessage::handleData);
		registrar.playToClient(MenuStateUpdateMessage.TYPE, MenuStateUpdateMessage.STREAM_CODEC, MenuStateUpdateMessage::handleData);
		registrar.playToServer(FreefallMessage.TYPE, FreefallMessage.STREAM_CODEC, FreefallMessage::handleData);
		registrar.playToServer(FreefallMenuMessage.TYPE, FreefallMenuMessage.STREAM_CODEC, FreefallMenuMessage::handleData);
		registrar.playToServer(FreefallMenuButtonMessage.TYPE, FreefallMenuButtonMessage.STREAM_CODEC, FreefallMenuButtonMessage::handleData);
	}

	/**
	 * Each entry holds an action and its ticks left. The concurrent queue lets entries be added
	 * while tick is walking over it.
	 */
	private static final Collection<Tuple<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Calls from any other thread group are dropped without notice, so work queued from the client
	 * thread never runs.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
			workQueue.add(new Tuple<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<Tuple<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			// Example: a count of 3 becomes 2, then 1, then 0, so the action runs on the third
			// tick after queueing. A count of 0 or below only goes more negative, so it never
			// equals 0 and never runs.
			work.setB(work.getB() - 1);
			if (work.getB() == 0)
				actions.add(work);
		});
		// Actions run only after the counting pass is done, so an action that queues new work does
		// not have that work counted in the same tick.
		actions.forEach(e -> e.getA().run());
		workQueue.removeAll(actions);
	}
}
