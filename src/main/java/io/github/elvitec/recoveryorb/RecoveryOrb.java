/*
 * Declares the mod id, its item registry and two single-stack, fire-resistant items. init submits
 * the deferred register, so it must run before either supplier is resolved.
 */
package io.github.elvitec.recoveryorb;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.elvitec.recoveryorb.content.ArtificialHeartItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

public final class RecoveryOrb {
    public static final String MOD_ID = "recovery_orb";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(MOD_ID, Registries.ITEM);

    /**
     * The orb is a plain item; the state it carries lives in its custom data, written and read by
     * RecoveryOrbLogic.
     */
    public static final RegistrySupplier<Item> RECOVERY_ORB = ITEMS.register("recovery_orb",
            () -> new Item(new Item.Properties().stacksTo(1).fireResistant()));

    public static final RegistrySupplier<Item> ARTIFICIAL_HEART = ITEMS.register("artificial_heart",
            () -> new ArtificialHeartItem(new Item.Properties().stacksTo(1).fireResistant()));

    public static void init() {
        ITEMS.register();
    }
}
