// Stand-in for Curios' ICuriosItemHandler.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.nbt.ListTag;

/**
 * Curios defines this as an interface.
 */
public class ICuriosItemHandler {
    private ListTag curios = new ListTag();

    public void loadInventory(ListTag data) { curios = data.copy(); }

    public ListTag saveInventory(boolean clear) {
        ListTag saved = curios;
        curios = clear ? new ListTag() : curios.copy();
        return saved;
    }
}
