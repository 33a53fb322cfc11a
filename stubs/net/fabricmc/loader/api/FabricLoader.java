// Stand-in for Fabric Loader: the loader's public view (game folder, config folder, side).
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    Path getGameDir();

    Path getConfigDir();

    EnvType getEnvironmentType();
}
