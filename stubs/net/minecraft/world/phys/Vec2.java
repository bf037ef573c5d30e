// Stand-in for Minecraft's Vec2.
package net.minecraft.world.phys;

public record Vec2(float x, float y) {
}
