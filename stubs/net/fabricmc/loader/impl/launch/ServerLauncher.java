// Stand-in for Fabric Loader: the dedicated server's main class (run with the mixin agent).
package net.fabricmc.loader.impl.launch;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public final class ServerLauncher {
    public static void main(String[] args) throws Exception {
        FabricLoaderImpl.launch(Path.of("").toAbsolutePath(), EnvType.SERVER);
        net.minecraft.server.Main.main(args);
    }
}
