/*
 * Client entry point that registers nothing, because its initializer is empty.
 */
package io.github.elvitec.recoveryorb.fabric.client;

import net.fabricmc.api.ClientModInitializer;

public final class RecoveryOrbFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {}
}
