/*
 * Drives the mod end to end through one server that is started once for the whole class. Console
 * lines such as join, kill, use, wait, show and effectionate subcommands are fed in through run,
 * and the assertions match the text the server prints. Before booting, start seeds the config file
 * with two test commands and the world's saved data with one player, and it captures stderr so the
 * startup log can be checked. The server and world folder are static and shared, and JUnit does
 * not fix the order of the tests. So each test picks player names no other test touches and leaves
 * shared switches, such as tracking, as it found them.
 */
package org.tordaNor.tordanorEffectionate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Every server job, run as console lines on the stand-in server that loads the mod through its
 * entry point. The tests share one world, so each uses players of its own.
 */
class ServerJobsTest {
    @TempDir
    static Path world;
    /**
     * Reassigned by levelsAndTypesSurviveARestart, so any test that runs after it uses the new
     * server.
     */
    private static Main server;
    /**
     * Holds what the server wrote to stderr while booting; only modStartRegistersEverything reads
     * it.
     */
    private static String startLog;

    @BeforeAll
    static void start() throws IOException {
        // Written before the server starts so the mod's load at init picks up these two commands;
        // testModeRunsTheConfiguredCommandsAndEndsInSurvival expects the output of both when Tom
        // enters test mode.
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/tordanor-effectionate.json"), "{\"testCommands\": [\"effectionate info @s\", \"effectionate tracking\"]}");
        // Vic is saved at -2 with Resistance/Vulnerability before the server starts.
        UUID vic = UUID.nameUUIDFromBytes("OfflinePlayer:Vic".getBytes(StandardCharsets.UTF_8));
        // The UUID is built from "OfflinePlayer:Vic" with a name-based UUID.
        // levelEffectsFollowTheLevel depends on it matching the id Vic gets on joining, so that
        // this saved entry is used instead of a fresh level 1.
        Files.createDirectories(world.resolve("data"));
        // The player map sits under a "data" key. Level -2 with RESISTANCE selects the pair's
        // second effect at amplifier -(-2) - 1 = 1, which show prints as "vulnerability 2".
        Files.writeString(world.resolve("data/tordanor-effectionate.dat"),
                "{\"data\": {\"players\": {\"" + vic + "\": {\"level\": -2, \"effectType\": \"RESISTANCE\"}}}}");
        // Keeps the real stderr so it can be put back.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush is on so every line lands in the buffer before it is read.
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            server = new Main(world.toFile());
        } finally {
            // Restored in finally so a constructor that throws does not leave stderr swallowed for
            // the other tests.
            System.setErr(err);
        }
        startLog = log.toString(StandardCharsets.UTF_8);
    }

    /** Runs console lines and returns what the server printed. */
    private static String run(String... lines) {
        // stdout is swapped only while the lines run, so the returned text holds only this call's
        // output.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            // Lines run in order on the calling thread; timing steps are themselves lines, such as
            // "wait 0.3".
            for (String line : lines) server.run(line);
        } finally {
            // Restored even when a line throws, so one failing test cannot hide the output of
            // later ones.
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Returns group 1 of the first match, so the regex must contain one capturing group. When
     * nothing matches, the failure message shows both the regex and the whole text.
     */
    private static String find(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        assertTrue(matcher.find(), () -> regex + " not in:\n" + text);
        return matcher.group(1);
    }

    @Test
    void modStartRegistersEverything() {
        assertTrue(startLog.contains("TordaNor-effectionate mod initialized successfully!"), startLog);
        // The tracking subcommand answering at all shows that the commands were registered during
        // start.
        assertTrue(run("effectionate tracking").contains("[console] §6Reroll potion usage tracking is currently"));
    }

    @Test
    void firstJoinGivesLevelOneAndItsEffect() {
        // Ann is new, so she gets level 1 and a random type. Amplifier 0 prints as 1, and the
        // regex accepts any of the five positive effects.
        String out = run("join Ann", "wait 0.3", "effectionate info Ann", "show Ann");
        assertTrue(out.contains("(Level 1, Positive)"));
        find(out, "\\[Ann show] mode survival, permission 0, effects: (minecraft:(strength|speed|resistance|haste|regeneration) 1),");
    }

    @Test
    void levelEffectsFollowTheLevel() {
        // Vic starts at the seeded -2 (vulnerability 2). Level 3 gives resistance at amplifier 2,
        // shown as 3, because the type stays RESISTANCE. Level 0 gives no effect at all.
        String out = run("join Vic", "wait 0.3", "show Vic", "effectionate setlevel Vic 3", "show Vic", "effectionate setlevel Vic 0", "show Vic");
        assertTrue(out.contains("[Vic show] mode survival, permission 0, effects: tordanor-effectionate:vulnerability 2,"));
        assertTrue(out.contains("[Vic show] mode survival, permission 0, effects: minecraft:resistance 3,"));
        assertTrue(out.contains("[Vic show] mode survival, permission 0, effects:, dropped:"));
    }

    @Test
    void deathsLowerKillsRaiseAndMinusThreeBans() {
        // Dan joins at 1, and each kill by Kim lowers him: 0, -1, -2, then -3, which bans him, so
        // his rejoin is refused. Kim goes from 2 to 3 on the first kill. She is then capped for
        // the other three kills, which each drop a potion instead.
        String out = run("join Dan", "join Kim", "effectionate setlevel Kim 2",
                "kill Dan Kim", "kill Dan Kim", "kill Dan Kim", "kill Dan Kim", "join Dan", "show Kim");
        assertTrue(out.contains("level! (Now level 0)") && out.contains("level! (Now level -2)"));
        assertTrue(out.contains("[Kim] §a+1 ") && out.contains("level! (Now level 3)"));
        assertTrue(out.contains("[Kim action bar] §e⚠ You're at maximum level (3)! Dropped a Level Up Potion instead."));
        assertTrue(out.contains("[all] §c⚠ Dan has been banned for reaching -3 effect level! Killed by Kim"));
        assertTrue(out.contains("[Dan kicked] §c§lBANNED!"));
        assertTrue(out.contains("[Dan refused] You are banned from this server. Reason: Effect level reached -3. Killed by Kim."));
        // split with limit -1 keeps trailing pieces, so the piece count minus one is the number of
        // occurrences: exactly three dropped potions.
        assertEquals(3, out.split("1 tordanor-effectionate:level_up_potion", -1).length - 1);
    }

    @Test
    void anOpAtMinusThreeGoesToSpectatorAtLevelOne() {
        // Ola is an op at -2, so the kill takes him to -3. Instead of a ban he is put in spectator
        // mode and his level is reset to 1.
        String out = run("join Ola op", "effectionate setlevel Ola -2", "kill Ola", "show Ola", "effectionate info Ola");
        assertTrue(out.contains("[all] §6§l[ADMIN] §eOla reached -3 effect level but was protected! Put in spectator mode."));
        assertTrue(out.contains("[Ola show] mode spectator") && out.contains("(Level 1, Positive)"));
    }

    @Test
    void respawnRestoresTheEffects() {
        // Ray dies at 3 and drops to 2. The first show sees no effects left after death; after the
        // wait they are restored at amplifier 1, printed as 2.
        String out = run("join Ray", "effectionate setlevel Ray 3", "kill Ray", "show Ray", "wait 1.5", "show Ray");
        assertTrue(out.contains("[Ray show] mode survival, permission 0, effects:, dropped:"));
        assertTrue(out.contains("[Ray action bar] §6Effects restored:"));
        find(out, "\\[Ray show] mode survival, permission 0, effects: (minecraft:\\w+ 2),");
    }

    @Test
    void theKillerRevivesAndTheRevivedRejoinAtLevelOne() {
        // Pat is banned after Kai's kill. Uma is an op but not the killer, so she is refused, and
        // the console is refused because the command is only for players. Only Kai's revive works,
        // and Pat then rejoins at level 1.
        String out = run("join Pat", "join Kai op", "join Uma op", "effectionate setlevel Pat -2", "kill Pat Kai", "effectionate banned",
                "as Uma effectionate revive Pat", "effectionate revive Pat", "as Kai effectionate revive Pat", "join Pat", "effectionate info Pat");
        assertTrue(out.contains("players banned for reaching -3 effect level"));
        assertTrue(out.contains("[Uma error] §c✖ You cannot revive Pat."));
        assertTrue(out.contains("[console error] This command can only be used by players"));
        assertTrue(out.contains("[all] §a✓ Pat has been revived by Kai! They can now rejoin the server."));
        assertTrue(out.contains("[Pat] §a✓ You have been revived!") && out.contains("(Level 1, Positive)"));
    }

    @Test
    void opsSetAddShowAndResetLevels() {
        // The @a selector sets both Lee and Mo to 2. The console's addlevel -3 takes Mo to -1, so
        // he gets a negative effect at amplifier 0, shown as 1. Lee, an op, is told about the
        // console's change. Setting 101 is rejected by the argument's upper bound of 100.
        String out = run("join Lee op", "join Mo", "as Lee effectionate setlevel @a 2", "effectionate addlevel Mo -3", "show Mo",
                "as Lee effectionate info Mo", "effectionate reset Mo", "as Lee effectionate setlevel Mo 101");
        assertTrue(out.contains("[Lee] Set Mo's ") && out.contains("[Lee] Set Lee's "));
        assertTrue(out.contains("[Lee] §7§o[Server: Changed Mo's "));
        find(out, "\\[Mo show] mode survival, permission 0, effects: (\\S+ 1),");
        assertTrue(out.contains("(Level -1, Negative)") && out.contains("[console] Reset Mo to "));
        assertTrue(out.contains("[Lee error] Integer must not be more than 100, found 101"));
    }

    @Test
    void trackingShowsAndSwitchesRerollReports() {
        // The test ends by turning tracking on again, because the server is shared and
        // rerollPotionPicksAnotherTypeAtTheSameLevel expects the [REROLL] console line.
        String out = run("join Tia op", "as Tia effectionate tracking off", "as Tia effectionate tracking",
                "use Tia tordanor-effectionate:reroll_potion", "wait 1.2", "as Tia effectionate tracking on");
        assertTrue(out.contains("currently §cDISABLED") && out.contains("tracking is now ENABLED"));
        assertFalse(out.contains("[REROLL]"));
    }

    @Test
    void adminResetPutsAnOpInSurvivalAtLevelOne() {
        // Ada is an op at -2 in spectator mode; adminreset must bring back survival, level 1 and
        // its positive effect.
        String out = run("join Ada op", "effectionate setlevel Ada -2", "gamemode Ada spectator", "as Ada effectionate adminreset", "show Ada");
        assertTrue(out.contains("[Ada] §a✓ Admin reset complete!"));
        find(out, "\\[Ada show] mode survival, permission 4, effects: (minecraft:\\w+ 1),");
    }

    @Test
    void testModeRunsTheConfiguredCommandsAndEndsInSurvival() {
        // The first test call puts Tom in creative with no level effects and runs both configured
        // commands as him; "Tom: " comes from "effectionate info @s". The second call leaves test
        // mode in survival with the level 1 effect.
        String out = run("join Tom op", "wait 0.3", "as Tom effectionate test", "show Tom", "as Tom effectionate test", "show Tom");
        assertTrue(out.contains("[all] §6§l[TEST MODE] §eTom §7is now in test mode (Creative)"));
        assertTrue(out.contains("[Tom show] mode creative, permission 4, effects:, dropped:"));
        assertTrue(out.contains("[Tom] Tom: ") && out.contains("[Tom] §6Reroll potion usage tracking is currently"));
        assertTrue(out.contains("[all] §6§l[TEST MODE] §eTom §7has exited test mode"));
        find(out, "\\[Tom show] mode survival, permission 4, effects: (minecraft:\\w+ 1),");
    }

    @Test
    void withdrawLowersTheLevelDownToMinusTwo() {
        // Wes starts at 1, and three withdrawals take him to 0, -1 and -2. The fourth withdrawal
        // is refused, so he stays at -2 instead of reaching the ban level.
        String out = run("join Wes op", "as Wes effectionate withdraw", "as Wes effectionate withdraw", "as Wes effectionate withdraw",
                "as Wes effectionate withdraw", "effectionate info Wes");
        assertTrue(out.contains("[Wes] §c⚠⚠⚠ DANGER WARNING"));
        assertTrue(out.contains("[Wes error] §c✖ Cannot withdraw at level -2!") && out.contains("(Level -2, Negative)"));
    }

    @Test
    void levelUpPotionRaisesTheLevelUpToThree() {
        // Lou drinks from a stack of 3 and goes from 1 to 2, which leaves 2 potions. At level 3
        // the use fails and the stack stays at 2.
        String out = run("join Lou", "use Lou tordanor-effectionate:level_up_potion 3", "effectionate setlevel Lou 3",
                "use Lou tordanor-effectionate:level_up_potion 2");
        assertTrue(out.contains("[Lou hears] minecraft:entity.player.levelup") && out.contains("is now level 2"));
        assertTrue(out.contains("[Lou use] SUCCESS, in hand: 2 tordanor-effectionate:level_up_potion"));
        assertTrue(out.contains("[Lou use] FAIL, in hand: 2 tordanor-effectionate:level_up_potion"));
    }

    @Test
    void rerollPotionPicksAnotherTypeAtTheSameLevel() {
        // Opal joins as an op so the admin notice about Rex's reroll can be checked. Right after
        // the use Rex has no effects. After the wait he has a different type at the same level 2,
        // shown as amplifier 1 printed as 2.
        String out = run("join Rex", "join Opal op", "effectionate setlevel Rex 2", "use Rex tordanor-effectionate:reroll_potion",
                "show Rex", "wait 1.5", "show Rex");
        assertTrue(out.contains("[Rex show] mode survival, permission 0, effects:, dropped:"));
        assertTrue(out.contains("[Opal] §6[§cADMIN§6] §eRex §7used §dReroll Potion") && out.contains("[console] [REROLL] Rex"));
        Matcher done = Pattern.compile("Reroll complete! Changed from (.+?) to (.+?) \\(Level 2\\)").matcher(out);
        assertTrue(done.find());
        assertNotEquals(done.group(1), done.group(2));
        find(out, "\\[Rex show] mode survival, permission 0, effects: (\\S+ 2),");
    }

    @Test
    void creativeIsBlockedOutsideTestModeAndADisconnectForgetsTheAdmin() {
        String out = run("join Gus op", "gamemode Gus creative", "show Gus", "as Gus effectionate test", "gamemode Gus survival",
                "as Gus effectionate test", "leave Gus", "join Gus op", "show Gus");
        // With limit -1, three pieces mean exactly two blocked-creative announcements; the next
        // line likewise checks for exactly one exit from test mode.
        assertEquals(3, out.split("\\[all] §6§l\\[ADMIN] §eGus §7attempted to use creative mode secretly \\(blocked\\)", -1).length);
        assertEquals(2, out.split("§eGus §7has exited test mode", -1).length);
        assertFalse(out.contains("mode creative"));
    }

    @Test
    void trialChamberChestsGetTheExtraPools() {
        // Each table is rolled for 400 chests, and the plain dungeon table for 100, which must
        // give none of the mod's items.
        String out = run("loot minecraft:chests/trial_chambers/reward_rare 400", "loot minecraft:chests/trial_chambers/reward_unique 400",
                "loot minecraft:chests/trial_chambers/reward 400", "loot minecraft:chests/simple_dungeon 100");
        assertLoot(out, "level_up_potion", 30, 100, 2);
        assertLoot(out, "reroll_potion", 10, 60, 1);
        assertLoot(out, "effect_essence", 60, 150, 3);
        assertTrue(out.contains("[loot] minecraft:chests/simple_dungeon, 100 chests: nothing"));
    }

    /**
     * fewest and most bound how many chests held the item, and largest must equal the biggest
     * count found in one chest. Only the first report of the item in the output is checked.
     */
    private static void assertLoot(String out, String item, int fewest, int most, int largest) {
        Matcher m = Pattern.compile(item + " in (\\d+) chests, \\d+ in all, at most (\\d+) in one").matcher(out);
        assertTrue(m.find());
        int chests = Integer.parseInt(m.group(1));
        assertTrue(chests >= fewest && chests <= most);
        assertEquals(largest, Integer.parseInt(m.group(2)));
    }

    @Test
    void levelsAndTypesSurviveARestart() {
        // Sue's type is captured before "stop" so that it can be compared after the restart.
        String type = find(run("join Sue", "effectionate setlevel Sue -1", "effectionate info Sue", "stop"), "Sue: (.+?) \\(Level -1");
        // A new server on the same world folder has to read Sue's level -1 and her type back from
        // the saved data.
        server = new Main(world.toFile());
        assertTrue(run("join Sue", "effectionate info Sue").contains("Sue: " + type + " (Level -1, Negative)"));
    }
}
