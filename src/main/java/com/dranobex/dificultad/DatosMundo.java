/*
 * Keeps the difficulty clock as a wall-clock start plus whole days added by commands, saved with
 * the Overworld data through CODEC. Total time is the real milliseconds since tiempoInicio plus
 * diasAdelantados days, clamped to MAX_TIEMPO_MS. The day number and the countdown both derive
 * from that total. The first call to get on an instance with no start time imports an older saved
 * file.
 */
package com.dranobex.dificultad;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.minecraft.world.level.storage.LevelResource;

import org.slf4j.LoggerFactory;

/** Estado persistente del reloj en el nivel Overworld del guardado actual. */
public final class DatosMundo extends SavedData {
    /**
     * Epoch milliseconds of the clock start. A value of -1 means the clock has not started and
     * reads as zero time.
     */
    public long tiempoInicio = -1L;
    public int diasAdelantados = 0;
    public int faseAnunciada = 0;

    /**
     * Each field is optional and defaults like a new instance, so missing keys load as an
     * unstarted clock.
     */
    public static final Codec<DatosMundo> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.LONG.optionalFieldOf("tiempoInicio", -1L).forGetter(d -> d.tiempoInicio),
        Codec.INT.optionalFieldOf("diasAdelantados", 0).forGetter(d -> d.diasAdelantados),
        Codec.INT.optionalFieldOf("faseAnunciada", 0).forGetter(d -> d.faseAnunciada)
    ).apply(instance, DatosMundo::new));

    public static final SavedDataType<DatosMundo> TYPE = new SavedDataType<>(
        MainMod.id("datos"), DatosMundo::new, CODEC, null);

    /**
     * This flag is not part of CODEC, so the import check runs once per loaded instance.
     */
    private boolean migracionComprobada;

    public DatosMundo() {}

    private DatosMundo(long inicio, int adelantados, int fase) {
        tiempoInicio = inicio;
        diasAdelantados = adelantados;
        faseAnunciada = fase;
    }

    /** Siempre usa el Overworld como dueño único del reloj, incluso desde End u otro mundo. */
    public static DatosMundo get(ServerLevel nivel) {
        DatosMundo datos = nivel.getServer().overworld().getDataStorage().computeIfAbsent(TYPE);
        if (!datos.migracionComprobada) {
            datos.migracionComprobada = true;
            if (datos.tiempoInicio == -1L) datos.importarForge(nivel);
        }
        return datos;
    }

    private void importarForge(ServerLevel nivel) {
        Path legacy = nivel.getServer().getWorldPath(LevelResource.DATA).resolve("dificultad_datos.dat");
        if (!Files.isRegularFile(legacy)) legacy = nivel.getServer().getWorldPath(LevelResource.DATA).resolve("minecraft").resolve("dificultad_datos.dat");
        if (!Files.isRegularFile(legacy)) return;
        try {
            // The file is compressed NBT, read with a 16 MiB cap, and its fields are parsed by
            // this same codec.
            CompoundTag root = NbtIo.readCompressed(legacy, NbtAccounter.create(16 * 1024L * 1024L));
            CompoundTag old = root.getCompoundOrEmpty("data");
            DatosMundo imported = CODEC.parse(NbtOps.INSTANCE, old).getOrThrow();
            tiempoInicio = imported.tiempoInicio;
            diasAdelantados = imported.diasAdelantados;
            faseAnunciada = imported.faseAnunciada;
            setDirty();
            LoggerFactory.getLogger(MainMod.MOD_ID).info("Reloj de Forge importado: día {}", getDiasTotales());
        } catch (Exception error) {
            // A broken old file stops loading rather than starting a fresh clock, and nothing here
            // deletes or rewrites that file.
            throw new IllegalStateException("No se pudo importar dificultad_datos.dat; se conserva el archivo original.", error);
        }
    }

    public long getMilisegundosTotales() {
        if (tiempoInicio == -1L) return 0L;
        // Elapsed time is floored at 0 if the system clock goes back. For example, 2 added days
        // plus 3 hours elapsed give 183,600,000 ms, which is day 2.
        long transcurridos = Math.max(0L, System.currentTimeMillis() - tiempoInicio);
        return Math.clamp(diasAdelantados * MS_POR_DIA + transcurridos, 0L, MAX_TIEMPO_MS);
    }

    public void establecerTiempoTotal(long milisegundos) {
        long total = Math.clamp(milisegundos, 0L, MAX_TIEMPO_MS);
        diasAdelantados = (int) (total / MS_POR_DIA);
        // Back-dates the start by the remainder, so a read right away returns the requested total.
        // For example, 90,000,000 ms gives 1 day and a start 3,600,000 ms ago. This also starts an
        // unset clock.
        tiempoInicio = System.currentTimeMillis() - total % MS_POR_DIA;
        setDirty();
    }

    public int getDiasTotales() { return (int) (getMilisegundosTotales() / MS_POR_DIA); }

    public static final long MS_POR_DIA = 86400000L;
    /**
     * The last millisecond of day Integer.MAX_VALUE, so any clamped total divided by MS_POR_DIA
     * fits in an int.
     */
    public static final long MAX_TIEMPO_MS = (Integer.MAX_VALUE + 1L) * MS_POR_DIA - 1L;

    public String getTiempoRestante() {
        if (tiempoInicio == -1L) return "--:--:--";
        // Rounded up to whole seconds, so 30 minutes into a day shows 23:30:00, and an exact day
        // boundary shows 24:00:00.
        long restantes = MS_POR_DIA - (getMilisegundosTotales() % MS_POR_DIA);
        long segundos = (restantes + 999L) / 1000L;
        return String.format("%02d:%02d:%02d", segundos / 3600L, (segundos / 60L) % 60L, segundos % 60L);
    }
}
