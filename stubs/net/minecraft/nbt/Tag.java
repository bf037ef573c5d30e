// Stand-in for Minecraft's Tag: the type of an NBT value.
package net.minecraft.nbt;

public interface Tag {
}
