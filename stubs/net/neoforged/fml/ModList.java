// Stand-in for NeoForge's ModList.
package net.neoforged.fml;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    /**
     * Filled by hand here, unlike NeoForge.
     */
    public final java.util.Set<String> loaded = new java.util.HashSet<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
