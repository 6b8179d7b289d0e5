// Stand-in for Minecraft's Entity; every entity here is a LivingEntity.
package net.minecraft.world.entity;

public abstract class Entity {}
