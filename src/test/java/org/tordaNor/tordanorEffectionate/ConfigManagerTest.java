/*
 * Checks that a padded command is saved trimmed, a blank one is dropped, and reading the config
 * file back returns only the saved command.
 */
package org.tordaNor.tordanorEffectionate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.tordaNor.tordanorEffectionate.config.ConfigManager;

class ConfigManagerTest {
    @Test
    void addedCommandsAreTrimmedSavedAndReadBackButBlankOnesAreNot() throws IOException {
        Files.deleteIfExists(Path.of("config/tordanor-effectionate.json"));
        ConfigManager.load();
        ConfigManager.addTestCommand("  time set day ");
        ConfigManager.addTestCommand("   ");
        // load clears the in-memory list first, so the assertion sees only what save wrote to
        // disk.
        ConfigManager.load();
        assertEquals(List.of("time set day"), ConfigManager.getTestCommands());
    }
}
