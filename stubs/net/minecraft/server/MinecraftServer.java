// Stand-in for Minecraft's MinecraftServer: one level, the commands, and the server's tick on its own thread.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer implements Executor {
	private final ServerLevel overworld;
	private final Commands commands = new Commands();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
		Thread serverThread = new Thread(SidedThreadGroups.SERVER, task, "Server thread");
		serverThread.setDaemon(true);
		return serverThread;
	});

	/** Host part: the integrated server of a single-player game. */
	public MinecraftServer(RegistryAccess registryAccess) {
		// One level only; Minecraft also keeps the Nether and the End.
		overworld = new ServerLevel(this, registryAccess);
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public Commands getCommands() {
		return commands;
	}

	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** Host part: one server tick on the server thread: queued tasks, players' moves, player ticks, then the server tick event. */
	public void tickServer() {
		try {
			thread.submit(() -> {
				for (Runnable task; (task = tasks.poll()) != null;)
					task.run();
				for (ServerPlayer player : overworld.players()) {
					player.doTick();
					NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
				}
				NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
			}).get();
		} catch (InterruptedException | ExecutionException e) {
			throw new IllegalStateException("Server tick failed", e.getCause());
		}
	}
}
