/*
 * Loads the mod on NeoForge with Curios and Cosmetic Armor Reworked marked present and records
 * pickup events. It then checks that an orb takes everything and gives it back, that lost hearts
 * stop at one and can be restored, and how an orb without data behaves.
 */
package io.github.elvitec.recoveryorb;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import io.github.elvitec.recoveryorb.example.Play;

import lain.mods.cos.api.CosArmorAPI;
import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.CuriosApi;

class NeoForgeTest {
    /**
     * Static because the listener is added once for all tests; as a set, it keeps each distinct
     * value only once.
     */
    static final Set<Object> pickups = new HashSet<>();
    final Level level = new Level();

    @BeforeAll
    static void load() {
        // Added before load so that ModList.isLoaded reports both mods from the start.
        ModList.get().loaded.addAll(List.of("curios", "cosmeticarmorreworked"));
        Play.load("neoforge");
        NeoForge.EVENT_BUS.addListener((ItemEntityPickupEvent.Pre event) -> pickups.add(event.canPickup()));
    }

    List<Object> state(ServerPlayer player) {
        // The order is max health, total experience, stone in slot 3, saved Curios entries,
        // cosmetic slot 1 count and orbs.
        return List.of(player.getMaxHealth(), player.totalExperience, player.getInventory().getItem(3).getCount(),
                CuriosApi.getCuriosInventory(player).orElseThrow().saveInventory(false).size(),
                CosArmorAPI.getCAStacks(player.getUUID()).getStackInSlot(1).getCount(), Play.orbs(level).size());
    }

    @Test
    void deathPutsEverythingIntoAnOrbThatItsOwnerRecovers() {
        ServerPlayer player = Play.player(level, 0);
        // Curios gets a copy of all 41 vanilla slots, hence the 41 entries expected after
        // recovery.
        CuriosApi.getCuriosInventory(player).orElseThrow().loadInventory(player.getInventory().save(new ListTag()));
        CosArmorAPI.getCAStacks(player.getUUID()).setStackInSlot(1, new ItemStack(Play.STONE, 8));
        level.die(player, new DamageSource());
        ItemEntity orb = Play.orbs(level).get(0);
        assertEquals(List.of(18F, 0, 0, 0, 0, 1), state(player));
        player = level.respawn(player);
        // The orb is expected 0.5 above the death height of 64.
        assertEquals(List.of(64.5, player.getUUID(), 18F), List.of(orb.getY(), RecoveryOrbLogic.getOwner(orb), player.getHealth()));
        player.getInventory().setItem(3, new ItemStack(Play.STONE, 1));
        player.setPos(0, 64, 0);
        level.tick();
        assertEquals(List.of(20F, 30, 1, 41, 8, 0), state(player));
        // Slot 3 was refilled, so the 3 stone are expected in slot 0, the first empty slot; every
        // canPickup value recorded is FALSE.
        assertEquals(List.of(3, Set.of(TriState.FALSE)), List.of(player.getInventory().getItem(0).getCount(), pickups));
    }

    @Test
    void deathsStopAtOneHeartAndArtificialHeartsGiveLostOnesBack() {
        ServerPlayer player = Play.player(level, 0);
        for (int death = 0; death < 10; death++) {
            level.die(player, new DamageSource());
            player = level.respawn(player);
        }
        // Ten deaths end at 2, which is one heart, so the loss stops there.
        assertEquals(List.of(2F, 9), List.of(player.getMaxHealth(), Play.orbs(level).size()));
        Item heart = RecoveryOrb.ARTIFICIAL_HEART.get();
        player.getInventory().setItem(0, new ItemStack(heart, 10));
        for (int use = 0; use < 10; use++) {
            // Nine uses bring max health from 2 back to 20; the tenth finds no lost heart and
            // passes, so 1 of the 10 items stays.
            heart.use(level, player, InteractionHand.MAIN_HAND);
        }
        assertEquals(List.of(20F, 1), List.of(player.getMaxHealth(), player.getMainHandItem().getCount()));
    }

    @Test
    void anOrbWithoutDataHasNoOwnerUntilDataIsPut() {
        ItemEntity orb = new ItemEntity(level, 0, 64, 0, new ItemStack(RecoveryOrb.RECOVERY_ORB.get()), 0, 0, 0);
        CompoundTag data = RecoveryOrbLogic.getOrbData(orb);
        // An orb made without data yields an empty tag, no owner and no recovery.
        assertEquals(Arrays.asList(0, null, false), Arrays.asList(data.size(), RecoveryOrbLogic.getOwner(orb),
                RecoveryOrbLogic.recover(Play.player(level, 0), orb)));
        data.putUUID("Owner", orb.getUUID());
        RecoveryOrbLogic.putOrbData(orb, data);
        // The owner is read back only after the tag has been stored on the orb again.
        assertEquals(orb.getUUID(), RecoveryOrbLogic.getOwner(orb));
    }
}
