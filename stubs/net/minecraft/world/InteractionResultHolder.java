// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft.world;

public record InteractionResultHolder<T>(boolean consumed, T object) {
    public static <T> InteractionResultHolder<T> pass(T object) { return new InteractionResultHolder<>(false, object); }
    public static <T> InteractionResultHolder<T> consume(T object) { return new InteractionResultHolder<>(true, object); }
}
