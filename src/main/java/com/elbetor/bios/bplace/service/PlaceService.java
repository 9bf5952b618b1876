/*
 * Builds a place's 20 by 20 pixel grid from the stored pixels and sets single pixels. Reading
 * fills every empty cell with a random color and saves it, so later reads return the same colors.
 */
package com.elbetor.bios.bplace.service;

import com.elbetor.bios.bplace.dto.PixelDto;
import com.elbetor.bios.bplace.dto.PlaceDto;
import com.elbetor.bios.bplace.repository.Color;
import com.elbetor.bios.bplace.repository.PixelEntity;
import com.elbetor.bios.bplace.repository.PixelRepository;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class PlaceService {

    @Autowired
    private PixelRepository pixelRepository;

    public PlaceDto getPlace(Long placeId) {
        List<PixelEntity> pixels = pixelRepository.findByPlaceId(placeId);
        return convertToPlaceDto(pixels, placeId);
    }

    private PlaceDto convertToPlaceDto(List<PixelEntity> pixels, Long placeId) {
        PlaceDto placeDto = new PlaceDto();
        placeDto.setId(placeId);

        // The grid size of 20 here must match the bounds in isInBounds and the fill loops below.
        PixelDto[][] pixelMatrix = new PixelDto[20][20];
        pixels.forEach(pe -> {
            // Stored pixels outside the grid are skipped, so a bad row in the database cannot
            // cause an index error.
            if (isInBounds(pe.getX(), pe.getY())) {
                pixelMatrix[pe.getX()][pe.getY()] = new PixelDto(pe.getColor());
            }
        });
        placeDto.setPixels(pixelMatrix);

        // Fill in the missing pixels with random colors
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 20; j++) {
                // An empty place will have all 400 cells generated and saved on its first read.
                if (pixelMatrix[i][j] == null) {
                    Color randomColor = Color.randomColor();
                    pixelMatrix[i][j] = new PixelDto(randomColor);
                    PixelEntity newPixelEntity = new PixelEntity(i, j, randomColor, placeId);
                    pixelRepository.save(newPixelEntity);
                }
            }
        }

        return placeDto;
    }

    /**
     * Out-of-range coordinates are rejected with 400 before any lookup is made.
     */
    @Transactional
    public void updatePixel(long placeId, int x, int y, PixelDto pixel) {
        if (!isInBounds(x, y)) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Pixel coordinates out of range");
        }
        PixelEntity pixelEntity = pixelRepository.findByPlaceIdAndXAndY(placeId, x, y);
        if (pixelEntity != null) {
            // This entity is managed by the transaction, so the new color is written at commit
            // without calling save.
            pixelEntity.setColor(pixel.getColor());
        } else {
            PixelEntity newPixelEntity = new PixelEntity(x, y, pixel.getColor(), placeId);
            pixelRepository.save(newPixelEntity);
        }
    }

    /**
     * Each coordinate must be in the range 0 to 19, so (19, 0) passes and (20, 0) fails.
     */
    private static boolean isInBounds(int x, int y) {
        return x >= 0 && x < 20 && y >= 0 && y < 20;
    }
}
