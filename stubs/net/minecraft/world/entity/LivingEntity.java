// Stand-in for Minecraft's LivingEntity: health, equipment, effects and elytra flight.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
	private float health = 20.0F;
	protected boolean fallFlying;
	public float yBodyRot;
	public float yBodyRotO;

	protected LivingEntity(Level level, int id) {
		super(level, id);
	}

	public float getHealth() {
		return health;
	}

	/**
	 * Clamped at 0 only; the game also caps health at the maximum.
	 */
	public void setHealth(float health) {
		this.health = Math.max(0, health);
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	/**
	 * Always replaces and returns true; the game may refuse or merge the effect.
	 */
	public boolean addEffect(MobEffectInstance effect) {
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public boolean isFallFlying() {
		return fallFlying;
	}

	public boolean isAutoSpinAttack() {
		return false;
	}
}
