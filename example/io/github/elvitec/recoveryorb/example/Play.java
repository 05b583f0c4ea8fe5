/*
 * Drives the mod through one scripted life on the loader named in args[0]: it runs that loader's
 * entry points, makes a player, has it die and respawn, moves it back to where it died and ticks
 * the level. A status line is printed after each step. The tests reuse load, player and orbs for
 * their own setup.
 */
package io.github.elvitec.recoveryorb.example;

import java.util.*;

import io.github.elvitec.recoveryorb.RecoveryOrb;
import io.github.elvitec.recoveryorb.fabric.RecoveryOrbFabric;
import io.github.elvitec.recoveryorb.fabric.client.RecoveryOrbFabricClient;
import io.github.elvitec.recoveryorb.neoforge.RecoveryOrbNeoForge;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

// The start: loads the mod as the named loader does, then plays one player through it.
public final class Play {
    /**
     * Countable filler item; its count in slot 3 shows what was lost and what came back.
     */
    public static final Item STONE = new Item(new Item.Properties());

    public static void main(String[] args) {
        // args[0] is required, and any value other than neoforge loads the Fabric side.
        load(args[0]);
        ServerPlayer player = player(new Level(), 4);
        print("start", player);
        player.level().die(player, new DamageSource());
        print("death", player);
        // respawn returns a new player object, so the variable must be reassigned.
        player = player.level().respawn(player);
        print("respawn", player);
        player.setPos(4, 64, 0);
        player.level().tick();
        print("walk onto the orb, tick", player);
    }

    public static void load(String loader) {
        if (loader.equals("neoforge")) {
            // NeoForge setup here is only the constructor, while Fabric needs both initializer
            // calls.
            new RecoveryOrbNeoForge();
        } else {
            new RecoveryOrbFabric().onInitialize();
            new RecoveryOrbFabricClient().onInitializeClient();
        }
    }

    // A player at (x, 64, 0) with 3 stone in slot 3 and 30 experience points.
    public static ServerPlayer player(Level level, double x) {
        ServerPlayer player = new ServerPlayer(level, UUID.randomUUID());
        level.addFreshEntity(player);
        player.setPos(x, 64, 0);
        player.getInventory().setItem(3, new ItemStack(STONE, 3));
        player.giveExperiencePoints(30);
        return player;
    }

    public static List<ItemEntity> orbs(Level level) {
        // Item entities of every kind are scanned, and only those holding the orb item are
        // counted.
        return level.getEntitiesOfClass(ItemEntity.class, null, item -> item.getItem().is(RecoveryOrb.RECOVERY_ORB.get()));
    }

    private static void print(String step, ServerPlayer player) {
        System.out.printf("%s: max health %.0f, experience %d, stone in slot 3: %d, orbs %d%n", step, player.getMaxHealth(),
                player.totalExperience, player.getInventory().getItem(3).getCount(), orbs(player.level()).size());
    }
}
