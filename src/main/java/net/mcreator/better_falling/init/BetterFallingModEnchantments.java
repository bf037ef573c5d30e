/*
 * Holds one Forge deferred enchantment register under the "better_falling" namespace and registers
 * a single enchantment, "aero_control", whose instance a supplier builds only when Forge fills the
 * enchantment registry.
 */
package net.mcreator.better_falling.init;

import net.mcreator.better_falling.enchantment.AeroControlEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterFallingModEnchantments {
    public static final DeferredRegister<Enchantment> REGISTRY;
    public static final RegistryObject<Enchantment> AERO_CONTROL;

    static {
        REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "better_falling");
        // Relies on REGISTRY being assigned on the line above; AERO_CONTROL resolves only after
        // registration completes.
        AERO_CONTROL = BetterFallingModEnchantments.REGISTRY.register("aero_control", () -> new AeroControlEnchantment());
    }
}
