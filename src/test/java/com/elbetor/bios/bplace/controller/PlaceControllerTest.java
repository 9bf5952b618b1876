/*
 * Exercises the place HTTP API through MockMvc on the full application context and inspects stored
 * rows through PixelRepository. A read returns a 20 by 20 grid indexed pixels[x][y] and stores all
 * 400 cells, a paint changes or creates one cell and echoes its color, and coordinates outside 0
 * to 19 get status 400. Each test uses its own place id so rows left by one test don't change
 * another's counts.
 */
package com.elbetor.bios.bplace.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.elbetor.bios.bplace.repository.Color;
import com.elbetor.bios.bplace.repository.PixelEntity;
import com.elbetor.bios.bplace.repository.PixelRepository;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class PlaceControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private PixelRepository pixelRepository;

    private String read(long id) throws Exception {
        return mockMvc.perform(get("/api/place/" + id))
                .andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString();
    }

    /**
     * x and y travel as query parameters and the color as a JSON body; the status is not checked
     * here so callers can assert failures.
     */
    private MockHttpServletResponse paint(long id, int x, int y, String color) throws Exception {
        return mockMvc.perform(post("/api/place/" + id + "/pixel").param("x", "" + x).param("y", "" + y)
                .contentType(MediaType.APPLICATION_JSON).content("{\"color\":\"" + color + "\"}"))
                .andReturn().getResponse();
    }

    @Test
    void readFillsEveryCellAndKeepsTheGrid() throws Exception {
        String first = read(1);
        assertThat((Integer) JsonPath.read(first, "$.id")).isEqualTo(1);
        assertThat((Integer) JsonPath.read(first, "$.pixels.length()")).isEqualTo(20);
        assertThat((Integer) JsonPath.read(first, "$.pixels[19].length()")).isEqualTo(20);
        assertThat((Iterable<?>) JsonPath.read(first, "$.pixels[*][*].color")).hasSize(400).doesNotContainNull();
        // An identical second read shows the cells filled on the first read were stored and
        // reused, not drawn again.
        assertThat(read(1)).isEqualTo(first);
        assertThat(pixelRepository.findByPlaceId(1L)).hasSize(400);
        // A second row for cell (3, 4) of place 1 breaks the unique constraint on placeId, x and
        // y.
        assertThatThrownBy(() -> pixelRepository.save(new PixelEntity(3, 4, Color.RED, 1L)))
                .isInstanceOf(DataIntegrityViolationException.class);
    }

    @Test
    void paintUpdatesTheCellOfAReadPlace() throws Exception {
        String current = JsonPath.read(read(2), "$.pixels[3][4].color");
        // Choosing a color unlike the current one makes the update observable, e.g. RED becomes
        // BLUE.
        String color = current.equals("RED") ? "BLUE" : "RED";
        assertThat(paint(2, 3, 4, color).getContentAsString()).isEqualTo("{\"color\":\"" + color + "\"}");
        assertThat((String) JsonPath.read(read(2), "$.pixels[3][4].color")).isEqualTo(color);
        // Still 400 rows: painting an existing cell updates it rather than adding one.
        assertThat(pixelRepository.findByPlaceId(2L)).hasSize(400);
    }

    @Test
    void paintCreatesTheCellOfAnUnreadPlace() throws Exception {
        paint(3, 3, 4, "GREEN");
        // Painting before any read stores only that one cell; the later read fills the other 399
        // and keeps GREEN.
        assertThat(pixelRepository.findByPlaceId(3L)).hasSize(1);
        assertThat((String) JsonPath.read(read(3), "$.pixels[3][4].color")).isEqualTo("GREEN");
        assertThat(pixelRepository.findByPlaceId(3L)).hasSize(400);
    }

    @Test
    void paintOutsideTheGridAnswers400() throws Exception {
        // x = 20 is one past the last index 19 and y = -1 is below 0; neither call may write a
        // row.
        assertThat(paint(4, 20, 0, "RED").getStatus()).isEqualTo(400);
        assertThat(paint(4, 0, -1, "RED").getStatus()).isEqualTo(400);
        assertThat(pixelRepository.findByPlaceId(4L)).isEmpty();
    }
}
