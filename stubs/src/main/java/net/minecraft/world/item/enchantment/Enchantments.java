// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

public final class Enchantments {
    public static final Enchantment f_44977_ = new Enchantment(), f_44978_ = new Enchantment(), f_44979_ = new Enchantment();
    public static final class Enchantment {}
}
