// Stand-in for Minecraft's ServerLevel: the server's level, its players and the particles sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	/** Host part: each particle type sent, in order. */
	public final List<ParticleOptions> particles = new ArrayList<>();

	public ServerLevel(MinecraftServer server, RegistryAccess registryAccess) {
		super(false, registryAccess, null);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public List<ServerPlayer> players() {
		List<ServerPlayer> players = new ArrayList<>();
		entities.values().forEach(entity -> players.add((ServerPlayer) entity));
		return players;
	}

	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
		particles.add(type);
		// Returns count; Minecraft returns how many players the particles were sent to.
		return count;
	}
}
