/*
 * Reports the active platform as the fixed string "neoforge" for code that asks which loader is
 * running.
 */
package architectury_inject_recovery_orb_common_9e504a7b18ed4c708bf1c6b885b142cf_2a8bb286cd5213f684927ce49e9ab93b876d7da9dfd123e68c1257b859befc9crecovery_orbcommon100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {return "neoforge";}
}
