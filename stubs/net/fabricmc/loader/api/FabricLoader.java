// Stand-in for Fabric Loader's FabricLoader: only the game folder, which is the working directory
// or the folder that the system property "gameDir" names.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        return Path.of(System.getProperty("gameDir", "")).toAbsolutePath();
    }
}
