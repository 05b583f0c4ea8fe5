// Stand-in for NeoForge's game event bus.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.Consumer;

public final class NeoForge {
    public static final NeoForge EVENT_BUS = new NeoForge();
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    // The empty varargs array carries the event type, which a method reference does not.
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final <T> void addListener(Consumer<T> listener, T... type) {
        Class<?> eventType = type.getClass().getComponentType();
        listeners.add(event -> Optional.of(event).filter(eventType::isInstance).ifPresent(e -> listener.accept((T) e)));
    }

    /**
     * No priorities or cancellation here, unlike NeoForge.
     */
    public <T> T post(T event) {
        listeners.forEach(listener -> listener.accept(event));
        return event;
    }
}
