/*
 * Lists the six colors a pixel can take; randomColor picks one uniformly from all values using the
 * calling thread's random generator.
 */
package com.elbetor.bios.bplace.repository;

import java.util.concurrent.ThreadLocalRandom;

public enum Color {

    WHITE, BLACK, RED, GREEN, BLUE, YELLOW;

    public static Color randomColor() {
        Color[] colors = values();
        return colors[ThreadLocalRandom.current().nextInt(colors.length)];
    }
}
