// Stand-in for Forge's PrefixGameTestTemplate.
package net.minecraftforge.gametest;

public @interface PrefixGameTestTemplate { boolean value(); }
