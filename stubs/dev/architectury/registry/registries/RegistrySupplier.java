// Stand-in for Architectury API's RegistrySupplier.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public final class RegistrySupplier<T> implements Supplier<T> {
    private final Supplier<? extends T> factory;
    private T value;

    RegistrySupplier(Supplier<? extends T> factory) { this.factory = factory; }
    void make() { value = value == null ? factory.get() : value; }
    @Override public T get() { return java.util.Objects.requireNonNull(value, "not registered yet"); }
}
