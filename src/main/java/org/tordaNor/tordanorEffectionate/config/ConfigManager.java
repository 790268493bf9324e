package org.tordaNor.tordanorEffectionate.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.tordaNor.tordanorEffectionate.TordanorEffectionate;

/**
 * Test-mode commands, kept in config/tordanor-effectionate.json as {"testCommands": [...]}. The
 * file is read at start and written after every add.
 */
public class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final List<String> testCommands = new ArrayList<>();

    /**
     * A missing file leaves the list empty; it is created by the first add.
     */
    public static void load() {
        testCommands.clear();
        Path file = getConfigFile();
        if (!Files.exists(file)) {
            return;
        }

        try (Reader reader = Files.newBufferedReader(file)) {
            JsonArray commands = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("testCommands");
            if (commands != null) {
                for (JsonElement command : commands) {
                    testCommands.add(command.getAsString());
                }
            }
        } catch (IOException e) {
            TordanorEffectionate.LOGGER.error("Failed to read config {}", file, e);
        }
    }

    /**
     * The text is trimmed and a blank one is ignored; otherwise it is added and saved at once.
     */
    public static void addTestCommand(String command) {
        String trimmed = command.trim();
        if (trimmed.isEmpty()) {
            return;
        }

        testCommands.add(trimmed);
        save();
    }

    public static List<String> getTestCommands() {
        return testCommands;
    }

    private static void save() {
        Path file = getConfigFile();
        JsonObject root = new JsonObject();
        root.add("testCommands", GSON.toJsonTree(testCommands));
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(root, writer);
            }
        } catch (IOException e) {
            TordanorEffectionate.LOGGER.error("Failed to write config {}", file, e);
        }
    }

    private static Path getConfigFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(TordanorEffectionate.MOD_ID + ".json");
    }
}
