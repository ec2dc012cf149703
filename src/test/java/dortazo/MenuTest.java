/*
 * Checks the start-up hand-over from the loading screen to the menu, and the menu's Play into the
 * game's Ready phase.
 */
package dortazo;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest extends GameTestCase {

    static final int READY = 0x007800;

    @Test
    public void startHandsOverFromLoadingToMenu() throws Exception {
        assertNotNull(LoadingCanvas.back);
        assertNotNull(gc);
        serially(() -> midlet.menuCanvas.paint(screen.getGraphics()));
        // (120, 5) lies inside the 35 px top banner.
        assertEquals(0x3C3CA0, pixel(120, 5));
    }

    @Test
    public void playShowsReadyThenPlay() throws Exception {
        serially(() -> {
            // Two downs wrap around both items and end where they began.
            midlet.menuCanvas.keyPressed(-2);
            midlet.menuCanvas.keyPressed(-2);
            midlet.menuCanvas.keyPressed(-5);
            // Ready lasts 42 paints; the 43rd paint starts play.
            paint(42);
            assertEquals(READY, pixel(120, 160));
            paint(1);
            assertNotEquals(READY, pixel(120, 160));
            assertFalse(gc.gameReadyB);
        });
        waitForScreen(MyGameCanvas.class);
    }
}
