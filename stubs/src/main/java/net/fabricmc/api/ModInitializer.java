// Stand-in for the host (Fabric Loader: ModInitializer).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
