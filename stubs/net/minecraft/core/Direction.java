// Stand-in for Minecraft's Direction: the four horizontal facings, in the game's yaw order.
package net.minecraft.core;

public enum Direction {
	SOUTH, WEST, NORTH, EAST;

	public static Direction fromYRot(double yRot) {
		return values()[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
	}
}
