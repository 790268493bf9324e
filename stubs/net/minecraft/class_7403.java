// Stand-in for Minecraft's DataWriter.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface class_7403 {
    class_7403 field_39439 = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    // The game's also takes the content's hash, for its cache of unchanged files.
    void write(Path path, byte[] data) throws IOException;
}
