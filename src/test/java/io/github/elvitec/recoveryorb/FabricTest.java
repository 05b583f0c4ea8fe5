/*
 * Loads the mod through its Fabric entry points once, then checks its resource files and drives
 * deaths, respawns and ticks through Level, checking orbs, health, inventory and experience.
 */
package io.github.elvitec.recoveryorb;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import io.github.elvitec.recoveryorb.example.Play;
import io.github.elvitec.recoveryorb.fabric.RecoveryOrbFabric;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;

class FabricTest {
    /**
     * JUnit makes a new instance per test by default, so each test gets an empty level while the
     * mod loaded once is shared.
     */
    final Level level = new Level();

    @BeforeAll
    static void load() {
        Play.load("fabric");
    }

    String read(String resource) throws Exception {
        return new String(getClass().getResourceAsStream(resource).readAllBytes());
    }

    @Test
    void theLoadersFindTheModWhoseItemsHaveNamesAndModels() throws Exception {
        String metadata = read("/META-INF/neoforge.mods.toml") + read("/fabric.mod.json") + read("/assets/recovery_orb/lang/en_us.json");
        assertTrue(metadata.contains("modId=\"" + RecoveryOrb.MOD_ID + "\"") && metadata.contains("\"main\": [\"" + RecoveryOrbFabric.class.getName() + "\"]"));
        // List.copyOf keeps the map's key order, so the registration order is checked too.
        assertEquals(List.of("recovery_orb:recovery_orb", "recovery_orb:artificial_heart"), List.copyOf(RecoveryOrb.ITEMS.keySet()));
        for (String id : RecoveryOrb.ITEMS.keySet()) {
            // For example, recovery_orb:artificial_heart needs the lang key
            // item.recovery_orb.artificial_heart.
            assertTrue(RecoveryOrb.ITEMS.get(id).get() != null && metadata.contains("\"item." + id.replace(':', '.') + "\""));
            assertNotNull(read("/assets/recovery_orb/models/item/" + id.split(":")[1] + ".json"));
        }
    }

    @Test
    void aTotemInEitherHandComesFirstUnlessTheDamageBypassesIt() {
        // Slot 0 is the main hand and 40 the off hand; the same number is used as the x position,
        // which keeps the two players apart.
        for (int hand : new int[] {0, 40}) {
            ServerPlayer player = Play.player(level, hand);
            player.getInventory().setItem(hand, new ItemStack(Items.TOTEM_OF_UNDYING, 2));
            level.die(player, new DamageSource());
            assertTrue(player.isAlive());
            player.setPos(hand, -200, 0);
            // This damage skips the remaining totem, so the death goes ahead at y -200, below the
            // -128 limit at which tick discards items.
            level.die(player, new DamageSource(DamageTypeTags.BYPASSES_INVULNERABILITY));
        }
        level.tick();
        assertEquals(2, Play.orbs(level).size());
    }

    @Test
    void deathMakesAnOrbThatOnlyALiveOwnerWithinReachRecovers() {
        ServerPlayer player = Play.player(level, 0);
        level.die(player, new DamageSource());
        level.tick();
        player = level.respawn(player);
        // A player with another UUID stands within reach, yet the orb must remain.
        Play.player(level, 0.5);
        level.tick();
        // One death takes max health from 20 to 18.
        assertEquals(List.of(1, 18F, 18F), List.of(Play.orbs(level).size(), player.getMaxHealth(), player.getHealth()));
        player.setPos(0.9, 64, 0);
        level.tick();
        assertEquals(List.of(0, 20F, 3, 30), List.of(Play.orbs(level).size(), player.getMaxHealth(), player.getInventory().getItem(3).getCount(), player.totalExperience));
    }
}
