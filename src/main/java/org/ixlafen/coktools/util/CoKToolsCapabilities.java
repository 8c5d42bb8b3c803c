/*
 * Defines two entity capabilities, one for a player's extra item slots and one for a secondary
 * set. Both expose a ResourceHandler of ItemResource and are created with createVoid, so lookups
 * take no context object.
 */
package org.ixlafen.coktools.util;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;

/**
 * CoKTools-{@linkplain EntityCapability Entity Capability} definitions for the player's extra item slots.
 */
public class CoKToolsCapabilities {

    /**
     * The identifier names the capability, so the two constants must keep different paths.
     */
    public static final EntityCapability<ResourceHandler<ItemResource>, Void> PLAYER_EXTRA_SLOTS =
            EntityCapability.createVoid(
                    Identifier.fromNamespaceAndPath("cok_tools", "player_extra_slots"),
                    ResourceHandler.asClass()
            );

    public static final EntityCapability<ResourceHandler<ItemResource>, Void> PLAYER_EXTRA_SLOTS_SECONDARY =
            EntityCapability.createVoid(
                    Identifier.fromNamespaceAndPath("cok_tools", "player_extra_slots_secondary"),
                    ResourceHandler.asClass()
            );
}
