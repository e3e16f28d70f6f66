// Stand-in for Fabric Loader's ModInitializer, the "main" entrypoint type: only what this mod calls.
package net.fabricmc.api;

public interface ModInitializer {

    void onInitialize();
}
