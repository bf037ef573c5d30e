// Stand-in for Minecraft's RegistryAccess: every registry's entries, filled by registration and data loading.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
	private final Map<ResourceKey<?>, Holder.Reference<?>> entries = new HashMap<>();

	/** Host part: adds an entry, as registration and data-pack loading do. */
	public <T> void add(ResourceKey<T> key, T value) {
		entries.put(key, new Holder.Reference<>(value));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
		return key -> {
			Holder.Reference<?> holder = entries.get(key);
			if (holder == null || !key.registry().equals(registryKey.location()))
				throw new IllegalStateException("Missing element " + key);
			return (Holder.Reference<T>) holder;
		};
	}
}
