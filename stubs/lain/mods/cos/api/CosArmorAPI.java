// Stand-in for Cosmetic Armor Reworked's CosArmorAPI.
package lain.mods.cos.api;

import java.util.*;
import lain.mods.cos.api.inventory.CAStacksBase;

public final class CosArmorAPI {
    private static final Map<UUID, CAStacksBase> STACKS = new HashMap<>();

    public static CAStacksBase getCAStacks(UUID uuid) { return STACKS.computeIfAbsent(uuid, key -> new CAStacksBase()); }
}
