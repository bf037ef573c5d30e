// Stand-in for Minecraft's FriendlyByteBuf: a queue of written values, read back in order.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public class FriendlyByteBuf {
	private final Queue<Object> values = new ArrayDeque<>();

	public FriendlyByteBuf writeInt(int value) {
		values.add(value);
		return this;
	}

	public int readInt() {
		return (Integer) values.remove();
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		values.add(value);
		return this;
	}

	public boolean readBoolean() {
		return (Boolean) values.remove();
	}

	public FriendlyByteBuf writeUtf(String value) {
		values.add(value);
		return this;
	}

	public String readUtf() {
		return (String) values.remove();
	}

	/**
	 * A null tag fails here; Minecraft writes an empty marker that readNbt returns as null.
	 */
	public FriendlyByteBuf writeNbt(@Nullable Tag tag) {
		values.add(((CompoundTag) tag).copy());
		return this;
	}

	@Nullable
	public CompoundTag readNbt() {
		return (CompoundTag) values.remove();
	}
}
