// Stand-in for FML's mod loading: finds the mod by its mods.toml, constructs it, registers its subscribers, posts the registration events.
package net.neoforged.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	private static RegistryAccess registryAccess;

	/** Host part: loads every mod on the classpath once, and gives the registries they filled. */
	public static synchronized RegistryAccess load() {
		if (registryAccess != null)
			return registryAccess;
		RegistryAccess registries = new RegistryAccess();
		IEventBus modBus = BusBuilder.builder().build();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			Enumeration<URL> modFiles = loader.getResources("META-INF/neoforge.mods.toml");
			while (modFiles.hasMoreElements()) {
				Path root = Path.of(modFiles.nextElement().toURI()).getParent().getParent();
				List<Path> files;
				try (Stream<Path> walk = Files.walk(root)) {
					files = walk.map(root::relativize).sorted().toList();
				}
				for (Path file : files) {
					String name = file.toString().replace('\\', '/');
					if (name.matches("data/[^/]+/enchantment/.+\\.json"))
						registries.add(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath(file.getName(1).toString(), name.substring(name.indexOf("/enchantment/") + 13, name.length() - 5))),
								new Enchantment());
					if (!name.endsWith(".class"))
						continue;
					Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
					if (type.isAnnotationPresent(Mod.class))
						type.getConstructor(IEventBus.class).newInstance(modBus);
					EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
					// The subscriber's listed sides are ignored here; FML skips a subscriber whose
					// sides exclude the running one.
					if (subscriber != null)
						(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
				}
			}
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("Loading the mods failed", e);
		}
		modBus.post(new RegisterEvent(registries));
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new RegisterKeyMappingsEvent());
		modBus.post(new RegisterMenuScreensEvent());
		registryAccess = registries;
		return registries;
	}
}
