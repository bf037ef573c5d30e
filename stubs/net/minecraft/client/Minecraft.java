// Stand-in for Minecraft's client: a single-player game, client and integrated server in one process, and its game tick.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Minecraft implements Executor {
	private static Minecraft instance;
	public final Options options = new Options();
	public final Font font = new Font();
	public final ClientLevel level;
	public final LocalPlayer player;
	@Nullable
	public Screen screen;
	/** Host part: what the last frame drew, the HUD and then the open screen. */
	public GuiGraphics frame = new GuiGraphics();
	private final MinecraftServer server;
	private final ServerPlayer serverPlayer;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	private Minecraft() {
		server = new MinecraftServer(ModLoader.load());
		serverPlayer = new ServerPlayer(server.overworld(), 1);
		server.overworld().addFreshEntity(serverPlayer);
		level = new ClientLevel(server.overworld());
		player = new LocalPlayer(level, 1);
		level.addFreshEntity(player);
	}

	/** Host part: loads the mod (once per process) and starts a new single-player game with one player. */
	public static Minecraft start() {
		instance = new Minecraft();
		return instance;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	@Nullable
	public MinecraftServer getSingleplayerServer() {
		return server;
	}

	public void setScreen(@Nullable Screen screen) {
		this.screen = screen;
		if (screen != null)
			screen.init(this, frame.guiWidth(), frame.guiHeight());
	}

	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** Host part: one game tick: the client tick, the server's tick, the client player's tick, then a frame. */
	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		// In Minecraft the integrated server ticks on its own thread; this stub ticks it inside
		// the client tick.
		server.tickServer();
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
		player.setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
		player.setDeltaMovement(serverPlayer.getDeltaMovement());
		player.setOnGround(serverPlayer.onGround());
		serverPlayer.setXRot(player.getXRot());
		serverPlayer.setYRot(player.getYRot());
		player.setShiftKeyDown(options.keyShift.isDown());
		serverPlayer.setShiftKeyDown(options.keyShift.isDown());
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		frame = new GuiGraphics();
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(frame));
		if (screen != null)
			screen.render(frame, 0, 0, 0);
	}
}
