/*
 * Merges bundled Showdown ability and move definitions into the JavaScript files under the game
 * directory's showdown/data folder. Each public method reads a name list from ShowdownResources,
 * runs inject once per name and tallies its -1/0/1 result into a summary log line. inject rereads
 * and rewrites the whole target file on every call, so later names see earlier edits. An entry is
 * found by its exact first line, and a changed entry is rewritten by cutting its brace-balanced
 * block and appending the new one before the closing "};".
 */
package com.privoto.lightbattles;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class ShowdownInjector {

    public static void injectAbilities() throws Throwable {
        int alreadyExisted = 0;
        int replaced = 0;
        int added = 0;
        List<String> abilities = ShowdownResources.getAbilities();
        if (!abilities.isEmpty()) {
            for (String ability : abilities) {
                // A failure for one ability is logged and the loop moves on to the next ability.
                try {
                    int result = inject("abilities", ability);
                    switch (result) {
                        case -1 -> alreadyExisted++;
                        case 0 -> replaced++;
                        case 1 -> added++;
                    }
                }
                catch (Throwable e) {
                    LightBattles.LOGGER.error(e.getMessage());
                }
            }
            LightBattles.LOGGER.info("lightbattles Abilities: " + alreadyExisted + " already existed, " + replaced + " replaced, " + added + " added");
        }
        else {
            LightBattles.LOGGER.info("No resources are specified in the abilities.json file");
        }
    }

    public static void injectMoves() throws Throwable {
        int alreadyExisted = 0;
        int replaced = 0;
        int added = 0;
        List<String> moves = ShowdownResources.getMoves();
        if (!moves.isEmpty()) {
            for (String move : moves) {
                // Unlike abilities, any exception here ends the loop and propagates to the caller,
                // skipping the remaining moves and the summary.
                int result = inject("moves", move);
                switch (result) {
                    case -1 -> alreadyExisted++;
                    case 0 -> replaced++;
                    case 1 -> added++;
                }
            }
            LightBattles.LOGGER.info("lightbattles Moves: " + alreadyExisted + " already existed, " + replaced + " replaced, " + added + " added");
        }
        else {
            LightBattles.LOGGER.info("No resources are specified in the moves.json file");
        }
    }

    private static int inject(String category, String resourceName) throws IOException {
        int result = -1; // -1 - already exists 0 - replaced 1 - added

        // Resolves to <gameDir>/showdown/data/<category>.js, so the moves category targets
        // showdown/data/moves.js.
        Path showdownFilePath = new File(FabricLoader.getInstance().getGameDir().toString() + "/showdown/data/" + category + ".js").toPath();
        List<String> showdownFileLines = Files.readAllLines(showdownFilePath);

        try (
            InputStream resourceStream = ShowdownInjector.class.getResourceAsStream(ShowdownResources.RESOURCES_PATH + category + "/" + resourceName + ".js");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(resourceStream))
        ) {
            List<String> resourceLines = bufferedReader.lines().toList();

            // The resource's first line must appear as an exact whole line in the target to count
            // as present; otherwise the block is appended.
            if (showdownFileLines.contains(resourceLines.get(0))) {
                // Writes only when the entry differs, so an unchanged entry leaves the file
                // untouched and the result stays -1.
                if (checkForChanges(showdownFileLines, resourceLines)) {
                    replace(showdownFileLines, resourceLines);
                    result = 0;
                    Files.write(showdownFilePath, showdownFileLines);
                }
            }
            else {
                add(showdownFileLines, resourceLines);
                result = 1;
                Files.write(showdownFilePath, showdownFileLines);
            }
        }

        return result;
    }

    private static boolean checkForChanges(List<String> fileLines, List<String> resourceLines) {
        int fileLinesIndex = fileLines.indexOf(resourceLines.get(0));
        for (int i = 1; i < resourceLines.size() - 1; i++) {
            if (!fileLines.get(fileLinesIndex + i).equals(resourceLines.get(i))) {
                return true;
            }
        }
        return false;
    }

    private static void replace(List<String> showdownFileLines, List<String> resourceLines) {
        int bracketsCount = 0;
        int firstIndex = showdownFileLines.indexOf(resourceLines.get(0));
        int lastIndex = firstIndex;
        // Counts braces from the matched line onward; the block ends at the first line where the
        // count returns to zero, e.g. a header with one '{' closed by '},' two lines later. If the
        // count never returns to zero, only the matched line is removed.
        for (int i = firstIndex; i < showdownFileLines.size(); i++) {
            for (char c : showdownFileLines.get(i).toCharArray()) {
                if (c == '{') {
                    bracketsCount++;
                }
                else if (c == '}') {
                    bracketsCount--;
                }
            }
            if (bracketsCount == 0) {
                lastIndex = i;
                break;
            }
        }
        showdownFileLines.subList(firstIndex, lastIndex + 1).clear();
        // The updated entry is appended at the end of the object, not at its old position.
        add(showdownFileLines, resourceLines);
    }

    private static void add(List<String> showdownFileLines, List<String> resourceLines) {
        // Removes lines from the end until the "};" terminator itself is removed, dropping
        // anything after it; index 0 is never removed.
        for (int i = showdownFileLines.size() - 1; i > 0; i--) {
            String removed = showdownFileLines.remove(i);
            if (removed.equals("};")) {
                // Overwrites the line above the terminator with "  },", giving the previous last
                // entry a trailing comma before the new lines follow.
                showdownFileLines.set(i - 1, "  },");
                break;
            }
        }
        showdownFileLines.addAll(resourceLines);
        showdownFileLines.add("};");
    }
}
