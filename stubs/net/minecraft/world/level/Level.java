// Stand-in for Minecraft's Level; it also plays a death, a respawn and a tick.
package net.minecraft.world.level;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.*;

public class Level {
    private final List<Entity> entities = new ArrayList<>();

    /**
     * Fixed here; Minecraft takes the minimum height from the dimension.
     */
    public int getMinBuildHeight() { return -64; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, null, player -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, java.util.function.Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> !entity.isRemoved()
                && (area == null || area.intersects(entity.getBoundingBox())) && filter.test(entity)).toList();
    }

    public void die(ServerPlayer player, DamageSource source) {
        ItemStack totem = player.getMainHandItem().is(Items.TOTEM_OF_UNDYING) ? player.getMainHandItem() : player.getOffhandItem();
        if (!ServerLivingEntityEvents.ALLOW_DEATH.stream().allMatch(l -> l.allowDeath(player, source, player.getHealth()))) {
            return;
        } else if (totem.is(Items.TOTEM_OF_UNDYING) && !source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            totem.shrink(1);
        } else {
            NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingDeathEvent(player));
            player.setHealth(0.0F);
        }
    }

    public ServerPlayer respawn(ServerPlayer oldPlayer) {
        ServerPlayer newPlayer = new ServerPlayer(this, oldPlayer.getUUID());
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(newPlayer, oldPlayer));
        ServerPlayerEvents.COPY_FROM.forEach(l -> l.copyFromPlayer(oldPlayer, newPlayer, false));
        oldPlayer.discard();
        addFreshEntity(newPlayer);
        return newPlayer;
    }

    public void tick() {
        // Here the level discards items below -128; Minecraft does this in each entity's own tick.
        getEntitiesOfClass(ItemEntity.class, null, item -> item.getY() < getMinBuildHeight() - 64).forEach(Entity::discard);
        for (ServerPlayer player : players()) {
            getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(1.0D), item -> true).stream()
                    .filter(item -> player.isAlive() && item.isAlive()).forEach(item -> NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(player, item)));
        }
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.END_WORLD_TICK.forEach(l -> l.onEndTick(this));
    }
}
