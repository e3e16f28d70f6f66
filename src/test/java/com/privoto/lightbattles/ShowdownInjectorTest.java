/*
 * Checks ShowdownInjector on hand-written abilities.js and moves.js files in a fresh temporary
 * game folder. The abilities test covers adding, replacing and keeping entries, and checks that a
 * second run changes nothing. The moves test checks that a failing entry throws after earlier
 * entries were already written.
 */
package com.privoto.lightbattles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs against the test resources' lists, which shadow the shipped empty ones.
 */
class ShowdownInjectorTest {

    @TempDir
    Path gameDir;
    Path dataDir;

    @BeforeEach
    void pointGameDir() throws Exception {
        // The game folder is read from this system property, so it must be set before any
        // injection runs; the property is global and each test overwrites it with its own folder.
        System.setProperty("gameDir", gameDir.toString());
        dataDir = Files.createDirectories(gameDir.resolve("showdown/data"));
    }

    @Test
    void abilitiesAreAddedReplacedOrLeftAndAMissingBlockSkipsOnlyItself() throws Throwable {
        Path abilities = dataDir.resolve("abilities.js");
        Files.write(abilities, List.of(
            "const Abilities = {",
            "  changedability: {",
            "    flags: {breakable: 1},",
            "    name: \"Old\",",
            "  },",
            "  sameability: {",
            "    name: \"Same\",",
            "  },",
            "  other: {",
            "    name: \"Other\",",
            "  }",
            "};"));

        ShowdownInjector.injectAbilities();

        // In the expected result, changedability leaves its old place and is appended with its new
        // body after newability, sameability and other stay where they were, and the closing brace
        // of other gains a comma.
        List<String> injected = List.of(
            "const Abilities = {",
            "  sameability: {",
            "    name: \"Same\",",
            "  },",
            "  other: {",
            "    name: \"Other\",",
            "  },",
            "  newability: {",
            "    name: \"New\",",
            "  },",
            "  changedability: {",
            "    name: \"Changed\",",
            "  },",
            "};");
        assertEquals(injected, Files.readAllLines(abilities));

        // A second run on the result must give the same lines, so entries already present are
        // neither duplicated nor moved.
        ShowdownInjector.injectAbilities();
        assertEquals(injected, Files.readAllLines(abilities));
    }

    @Test
    void aMissingMoveBlockThrowsAndStopsTheMovesAfterIt() throws Exception {
        Path moves = dataDir.resolve("moves.js");
        Files.write(moves, List.of("const Moves = {", "  tackle: {", "    name: \"Tackle\",", "  },", "};"));

        assertThrows(NullPointerException.class, ShowdownInjector::injectMoves);

        // Although the call threw, newmove must already be in the file.
        assertEquals(List.of(
            "const Moves = {",
            "  tackle: {",
            "    name: \"Tackle\",",
            "  },",
            "  newmove: {",
            "    name: \"New\",",
            "  },",
            "};"), Files.readAllLines(moves));
    }
}
