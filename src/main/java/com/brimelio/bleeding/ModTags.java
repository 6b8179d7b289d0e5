/*
 * Holds the mod's tag keys, all under the bleeding namespace: two item tags (bandages,
 * sharp_weapons) and two entity-type tags (never_bleeds, causes_bleeding). The two helpers differ
 * only in the registry key they pass to TagKey.m_203882_.
 */
package com.brimelio.bleeding;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class ModTags {
	public static final TagKey<Item> BANDAGES = item("bandages");
	public static final TagKey<Item> SHARP_WEAPONS = item("sharp_weapons");
	public static final TagKey<EntityType<?>> NEVER_BLEEDS = entityType("never_bleeds");
	public static final TagKey<EntityType<?>> CAUSES_BLEEDING = entityType("causes_bleeding");

	private ModTags() {}

	private static TagKey<Item> item(String path) {
		return TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath(BleedingMod.MOD_ID, path)); }

	private static TagKey<EntityType<?>> entityType(String path) {
		return TagKey.m_203882_(Registries.f_256939_, ResourceLocation.fromNamespaceAndPath(BleedingMod.MOD_ID, path)); }
}
