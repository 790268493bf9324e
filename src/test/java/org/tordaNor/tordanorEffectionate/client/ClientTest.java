/*
 * Each call to client starts the client main class in its own JVM, with this test's class path and
 * any extra -D properties, and writes scripted input lines to its stdin. The process runs in the
 * per-test temporary folder, so the config and datagen output it writes land there, and the tests
 * read those files back. A nonzero exit fails the test and shows the full output.
 */
package org.tordaNor.tordanorEffectionate.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 16, 18, 19, 22: each test starts its own stand-in client, as a user would, in a fresh folder. */
class ClientTest {
    @TempDir
    Path dir;

    private String client(String input, String... properties) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path")));
        command.addAll(List.of(properties));
        command.add("net.minecraft.client.main.Main");
        // Merging stderr into stdout gives one stream to read, and the working directory is the
        // temp folder so that relative paths resolve inside it.
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        // Closing stdin right after writing tells the client there is no more input.
        try (var stdin = process.getOutputStream()) {
            stdin.write(input.getBytes());
        }
        // Output is read to the end before waitFor, so the child cannot block on a full pipe while
        // the test waits for it to exit.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    /**
     * Reparsing compacts the JSON, and swapping double quotes for single ones lets the expected
     * strings be written without escapes.
     */
    private String json(String path) throws Exception { return JsonParser.parseString(Files.readString(dir.resolve(path))).toString().replace('"', '\''); }

    @Test
    void clientEntryPointRuns() throws Exception {
        assertTrue(client("").contains("[client] ran client entry point " + TordanorEffectionateClient.class.getName()));
    }

    @Test
    void configScreenAddsCommandsAndReturnsToParent() throws Exception {
        // The second "type" enters only spaces, so its Add is ignored and no "2." entry appears.
        // Done must then return to the title screen.
        String output = client("type time set day\nclick Add Command\ntype   \nclick Add Command\nclick Done\n");
        assertTrue(output.contains("text \"1. /time set day\" at 30,110"), output);
        assertFalse(output.contains("2. /"), output);
        assertTrue(output.strip().endsWith("== Title Screen (320x240)"), output);
        assertEquals("{'testCommands':['time set day']}", json("config/tordanor-effectionate.json"));
    }

    @Test
    void creativeTabsHoldTheItems() throws Exception {
        String output = client("creative minecraft:food_and_drink\ncreative minecraft:ingredients\n");
        assertTrue(output.contains("[creative minecraft:food_and_drink] [1 tordanor-effectionate:level_up_potion, 1 tordanor-effectionate:reroll_potion]"), output);
        assertTrue(output.contains("[creative minecraft:ingredients] [1 tordanor-effectionate:effect_essence]"), output);
    }

    @Test
    void datagenWritesTheShippedRecipes() throws Exception {
        // The datagen properties make the client write recipes to "out" in the temp folder. Each
        // is compared byte for byte with the copy shipped on the class path.
        client("", "-Dfabric-api.datagen", "-Dfabric-api.datagen.output-dir=out");
        for (String name : List.of("effect_essence", "level_up_potion", "reroll_potion")) {
            String path = "data/tordanor-effectionate/recipe/" + name + ".json";
            assertEquals(new String(getClass().getResourceAsStream("/" + path).readAllBytes()), Files.readString(dir.resolve("out/" + path)), path);
        }
        assertEquals("{'type':'minecraft:crafting_shaped','category':'misc','key':{'D':{'item':'minecraft:diamond'},'N':{'item':'minecraft:netherite_ingot'},"
                + "'S':{'item':'minecraft:nether_star'}},'pattern':['DND','NSN','DND'],'result':{'count':1,'id':'tordanor-effectionate:effect_essence'}}",
                json("out/data/tordanor-effectionate/recipe/effect_essence.json"));
    }
}
