/*
 * Spring Data derives both queries from the method names. They look up a place's pixels either all
 * at once or at one coordinate.
 */
package com.elbetor.bios.bplace.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PixelRepository extends JpaRepository<PixelEntity, Long> {

    List<PixelEntity> findByPlaceId(Long placeId);

    PixelEntity findByPlaceIdAndXAndY(Long placeId, int x, int y);

}
