/*
 * Day numbers at which difficulty features begin, compared with >= against the day count from
 * DatosMundo, as AparicionesDificultad does.
 */
package com.dranobex.dificultad;

public final class DiasDificultad {
    public static final int GIGANTES_Y_GEMAS = 21;
    public static final int PELIGROS_AMBIENTALES = 26;
    public static final int ANIMALES_Y_EQUIPO = 29;
    public static final int SHULKERS = 24;
    public static final int ARANA_INMORTAL = 27;
    public static final int INTERACCIONES_MORTALES = 26;
    public static final int ROBO_DE_VIDA = 27;

    private DiasDificultad() {}
}
