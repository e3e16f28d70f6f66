// Stand-in for Fabric Loader's ClientModInitializer, the "client" entrypoint type: only what this mod calls.
package net.fabricmc.api;

public interface ClientModInitializer {

    void onInitializeClient();
}
