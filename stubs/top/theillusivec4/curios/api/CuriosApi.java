// Stand-in for Curios' CuriosApi.
package top.theillusivec4.curios.api;

import java.util.*;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    private static final Map<Object, ICuriosItemHandler> INVENTORIES = new HashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(net.minecraft.world.entity.Entity entity) {
        // Always present here, unlike Curios, which can return empty.
        return Optional.of(INVENTORIES.computeIfAbsent(entity, key -> new ICuriosItemHandler()));
    }
}
