// Stand-in for NeoForge's RegisterEvent: adds the mod's entries to the game's registries.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
	private final RegistryAccess registryAccess;

	/** Host part: posted by the loader with the registries it fills. */
	public RegisterEvent(RegistryAccess registryAccess) {
		this.registryAccess = registryAccess;
	}

	public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> valueSupplier) {
		// One event serves every registry, unlike NeoForge.
		registryAccess.add(ResourceKey.create(registryKey, name), valueSupplier.get());
	}
}
