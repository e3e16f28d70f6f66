// Stand-in for Cobblemon's GraalShowdownUnbundler: unpacks the small stand-in copies of Showdown's
// data files in stubs/showdown/data into <game dir>/showdown/data, leaving files already there.
package com.cobblemon.mod.common.battles.runner.graal;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class GraalShowdownUnbundler {

    public void attemptUnbundle() throws IOException {
        Path dataDir = FabricLoader.getInstance().getGameDir().resolve("showdown/data");
        Files.createDirectories(dataDir);
        for (String fileName : List.of("abilities.js", "moves.js")) {
            Path file = dataDir.resolve(fileName);
            if (Files.notExists(file)) {
                try (InputStream bundled = getClass().getResourceAsStream("/showdown/data/" + fileName)) {
                    Files.copy(bundled, file);
                }
            }
        }
    }
}
