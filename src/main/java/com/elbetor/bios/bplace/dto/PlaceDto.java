/*
 * Carries a place id and its pixel grid. PlaceService fills a 20 by 20 array indexed as [x][y].
 */
package com.elbetor.bios.bplace.dto;

public class PlaceDto {

    private Long id;

    private PixelDto[][] pixels;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public PixelDto[][] getPixels() {
        return pixels;
    }

    public void setPixels(PixelDto[][] pixels) {
        this.pixels = pixels;
    }
}
