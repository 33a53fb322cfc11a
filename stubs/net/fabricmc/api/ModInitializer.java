// Stand-in for Fabric Loader: the "main" entry point interface.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
