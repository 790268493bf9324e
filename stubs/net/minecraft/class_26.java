// Stand-in for Minecraft's PersistentStateManager.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> loadedStates = new HashMap<>();
    private final File directory;

    public class_26(File directory) { this.directory = directory; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) loadedStates.computeIfAbsent(id, key -> {
            File file = new File(directory, key + ".dat");
            if (!file.exists()) return type.constructor().get();
            try {
                class_2487 root = new class_2487(JsonParser.parseString(Files.readString(file.toPath(), StandardCharsets.UTF_8)).getAsJsonObject());
                // A null registry lookup is passed where the game supplies the world's.
                return type.deserializer().apply(root.method_10562("data"), null);
            } catch (IOException e) {
                // The game logs a failed read and starts a fresh state instead.
                throw new UncheckedIOException(e);
            }
        });
    }

    public void method_125() {
        for (Map.Entry<String, class_18> state : loadedStates.entrySet()) {
            state.getValue().method_17919(new File(directory, state.getKey() + ".dat"), null);
        }
    }
}
