/*
 * Stores one colored pixel of a place as a database row with a generated id; x, y and placeId fix
 * its position, and only the color can change after construction.
 */
package com.elbetor.bios.bplace.repository;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint on placeId, x and y allows at most one row per cell of a place, so saving
 * a second row for the same cell fails.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = {"placeId", "x", "y"}))
public class PixelEntity {

    @Id
    @GeneratedValue
    private Long id;

    private int x;

    private int y;

    private Color color;

    private Long placeId;

    // JPA needs a no-argument constructor to build instances from rows; being protected, it leaves
    // other callers the full constructor.
    protected PixelEntity() {
    }

    public PixelEntity(int x, int y, Color color, Long placeId) {
        this.x = x;
        this.y = y;
        this.color = color;
        this.placeId = placeId;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
