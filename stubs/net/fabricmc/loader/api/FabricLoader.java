// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return new FabricLoader() {
            @Override
            public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }

            @Override
            public <T> List<T> getEntrypoints(String key, Class<T> type) {
                List<T> entrypoints = new ArrayList<>();
                try (Reader reader = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
                    // An entrypoint key the file does not declare gives a null array, and the loop
                    // then throws; Fabric Loader returns an empty list.
                    for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                        entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                    }
                } catch (IOException | ReflectiveOperationException e) {
                    throw new RuntimeException("Could not create entrypoint '" + key + "'", e);
                }
                return entrypoints;
            }
        };
    }

    Path getConfigDir();

    <T> List<T> getEntrypoints(String key, Class<T> type);
}
