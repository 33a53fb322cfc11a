/*
 * Checks how the config file is handled: a bad value stops startup, a missing file is written with
 * defaults, a hand-edited file is read as is and left untouched, and out-of-range relative values
 * are refused.
 */
package com.dranobex.dificultad;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class ConfiguracionTest {
    private static final Path ARCHIVO = Juego.DIR.resolve("config/dificultad.properties");

    @Test
    void unValorMaloDetieneElArranqueYLosEditadosSeRespetan() throws Exception {
        Files.createDirectories(ARCHIVO.getParent());
        // A non-numeric value makes startup throw IllegalStateException rather than run with some
        // other value.
        Files.writeString(ARCHIVO, "zombie_gigante_porcentaje_reemplazo=mucho\n");
        IllegalStateException error = assertThrows(IllegalStateException.class, Juego::arrancar);
        assertTrue(error.getMessage().startsWith("No se pudo leer"));

        // Sin archivo se escribe con las siete claves y sus valores por defecto.
        Files.delete(ARCHIVO);
        ConfiguracionDificultad.cargar();
        Properties escrito = new Properties();
        escrito.load(Files.newBufferedReader(ARCHIVO));
        assertEquals(7, escrito.size());
        assertEquals("5", escrito.getProperty("zombie_gigante_porcentaje_reemplazo"));

        // Lo editado a mano se lee y el archivo no se reescribe.
        String editado = "arana_inmortal_relativo=0\nguardian_end_relativo_enderman= 100 \n";
        Files.writeString(ARCHIVO, editado);
        ConfiguracionDificultad.cargar();
        assertEquals(0, ConfiguracionDificultad.aranaInmortal);
        assertEquals(100, ConfiguracionDificultad.guardianEnd);
        assertEquals(20, ConfiguracionDificultad.zombiePerfecto);
        assertEquals(editado, Files.readString(ARCHIVO));

        // The magma key fails at 101 and at -1 while other keys loaded 0 and 100 above, so the
        // accepted range is 0 to 100 inclusive.
        Files.writeString(ARCHIVO, "magma_colosal_relativo=101\n");
        assertThrows(IllegalStateException.class, ConfiguracionDificultad::cargar);
        Files.writeString(ARCHIVO, "magma_colosal_relativo=-1\n");
        assertThrows(IllegalStateException.class, ConfiguracionDificultad::cargar);
    }
}
