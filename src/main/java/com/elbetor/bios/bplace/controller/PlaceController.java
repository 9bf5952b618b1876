/*
 * Exposes a REST endpoint that reads a place's pixel grid and another that sets one pixel's color.
 * Both hand all of their work to PlaceService.
 */
package com.elbetor.bios.bplace.controller;

import com.elbetor.bios.bplace.dto.PixelDto;
import com.elbetor.bios.bplace.dto.PlaceDto;
import com.elbetor.bios.bplace.service.PlaceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/place")
public class PlaceController {

    @Autowired
    private PlaceService placeService;

    @GetMapping("/{id}")
    public PlaceDto getPlace(@PathVariable long id) {
        // Reading can also write: any grid cell with no stored pixel is given a random color and
        // saved.
        return placeService.getPlace(id);
    }

    @PostMapping("/{id}/pixel")
    public PixelDto updatePixel(@PathVariable long id, @RequestParam int x, @RequestParam int y, @RequestBody PixelDto pixel) {
        placeService.updatePixel(id, x, y, pixel);
        // Echoes the request body as it arrived. It does not re-read the stored pixel.
        return pixel;
    }

}
