// Stand-in for Fabric Loader: the "client" entry point interface.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
