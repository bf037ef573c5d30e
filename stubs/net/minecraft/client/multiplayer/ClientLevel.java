// Stand-in for Minecraft's ClientLevel: the client's copy of the server's level.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	/** Host part: the client level mirrors the integrated server's level. */
	public ClientLevel(ServerLevel serverLevel) {
		super(true, serverLevel.registryAccess(), serverLevel);
	}
}
