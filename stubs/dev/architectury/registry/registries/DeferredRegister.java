// Stand-in for Architectury API's DeferredRegister.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public final class DeferredRegister<T> extends java.util.LinkedHashMap<String, RegistrySupplier<T>> {
    private final String modId;

    private DeferredRegister(String modId) { this.modId = modId; }
    /**
     * The registry argument is ignored here; Architectury registers into that registry.
     */
    public static <T> DeferredRegister<T> create(String modId, String registry) { return new DeferredRegister<>(modId); }
    public void register() { values().forEach(RegistrySupplier::make); }

    public RegistrySupplier<T> register(String name, Supplier<? extends T> factory) {
        put(modId + ":" + name, new RegistrySupplier<>(factory));
        return get(modId + ":" + name);
    }
}
