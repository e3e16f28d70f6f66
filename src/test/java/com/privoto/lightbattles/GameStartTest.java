/*
 * Runs GameStart.main with the gameDir property set to an empty temporary folder, so unbundling
 * creates the data files and the mod's hooks then edit them; it passes if abilities.js and
 * moves.js each contain a listed entry's opening line.
 */
package com.privoto.lightbattles;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.GameStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameStartTest {

    @Test
    void theStartInjectsTheListedEntriesAfterUnbundling(@TempDir Path gameDir) throws Exception {
        System.setProperty("gameDir", gameDir.toString());

        GameStart.main(new String[0]);

        Path dataDir = gameDir.resolve("showdown/data");
        assertTrue(Files.readAllLines(dataDir.resolve("abilities.js")).contains("  newability: {"));
        assertTrue(Files.readAllLines(dataDir.resolve("moves.js")).contains("  newmove: {"));
    }
}
