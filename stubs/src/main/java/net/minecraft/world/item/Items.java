// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(new Item.Properties().m_41487_(1)));
    /**
     * A plain Item in this stub, unlike Minecraft's milk bucket item.
     */
    public static final Item MILK_BUCKET = register("milk_bucket", new Item(new Item.Properties().m_41487_(1)));
    private static Item register(String path, Item item) { ForgeRegistries.ITEMS.register(ResourceLocation.parse(path), item); return item; }
}
