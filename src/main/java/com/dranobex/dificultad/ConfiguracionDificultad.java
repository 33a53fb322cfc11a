/*
 * Loads the spawn percentages used by the difficulty code from dificultad.properties in the Fabric
 * config folder into public static fields. These fields keep their defaults until cargar runs.
 * Each value goes through valor, which checks it and writes it back into the same Properties, so a
 * missing file is created holding every default.
 */
package com.dranobex.dificultad;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfiguracionDificultad {
    /**
     * Each field is a percentage from 0 to 100, and its default matches the one passed to valor in
     * cargar.
     */
    public static int aranaInmortal = 20;
    public static int esqueletoIntercambio = 20;
    public static int zombiePerfecto = 20;
    public static int esqueletoPerfecto = 20;
    public static int zombieGigante = 5;
    public static int magmaColosal = 25;
    public static int guardianEnd = 2;

    private ConfiguracionDificultad() {}

    /** Crea el archivo solo si falta; nunca sobrescribe ajustes editados a mano. */
    public static void cargar() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("dificultad.properties");
        Properties p = new Properties();
        try {
            // When the file exists but lacks some keys, those keys keep their defaults in memory
            // and are not added to the file.
            if (Files.exists(path)) try (InputStream in = Files.newInputStream(path)) { p.load(in); }
            aranaInmortal = valor(p, "arana_inmortal_relativo", 20);
            esqueletoIntercambio = valor(p, "esqueleto_intercambio_relativo", 20);
            zombiePerfecto = valor(p, "zombie_perfecto_relativo", 20);
            esqueletoPerfecto = valor(p, "esqueleto_perfecto_relativo", 20);
            zombieGigante = valor(p, "zombie_gigante_porcentaje_reemplazo", 5);
            magmaColosal = valor(p, "magma_colosal_relativo", 25);
            guardianEnd = valor(p, "guardian_end_relativo_enderman", 2);
            if (!Files.exists(path)) {
                Files.createDirectories(path.getParent());
                try (OutputStream out = Files.newOutputStream(path)) {
                    p.store(out, "Dificultad: porcentajes 0-100; reiniciar para aplicar. Pesos relativos salvo reemplazo del gigante.");
                }
            }
        } catch (Exception e) {
            // Unreadable files, non-numeric values and out-of-range values all end here, so a bad
            // setting stops loading instead of being ignored.
            throw new IllegalStateException("No se pudo leer " + path, e);
        }
    }

    private static int valor(Properties p, String key, int defecto) {
        // Surrounding spaces are trimmed, so " 25 " reads as 25.
        int n = Integer.parseInt(p.getProperty(key, Integer.toString(defecto)).trim());
        if (n < 0 || n > 100) throw new IllegalArgumentException(key + " debe estar entre 0 y 100");
        p.setProperty(key, Integer.toString(n));
        return n;
    }
}
