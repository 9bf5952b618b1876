/*
 * Carries one pixel's color as the JSON body of a paint request and its echoed response; the empty
 * constructor and setter let it be filled field by field.
 */
package com.elbetor.bios.bplace.dto;

import com.elbetor.bios.bplace.repository.Color;

public class PixelDto {

    private Color color;

    public PixelDto() {
    }

    public PixelDto(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
