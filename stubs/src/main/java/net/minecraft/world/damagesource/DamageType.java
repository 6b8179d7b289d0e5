// Stand-in for Minecraft's DamageType; its entries are data files.
package net.minecraft.world.damagesource;

public final class DamageType {}
