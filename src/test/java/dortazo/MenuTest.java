package dortazo;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest extends GameTestCase {

    @Test
    public void startHandsOverFromLoadingToMenu() throws Exception {
        assertNotNull(LoadingCanvas.back);
        assertNotNull(gc);
        serially(() -> {
            MenuCanvas menu = midlet.menuCanvas;
            menu.paint(screen.getGraphics());
        });
        assertEquals(0x3C3CA0, pixel(120, 5));
    }

    @Test
    public void playShowsReadyThenPlay() throws Exception {
        serially(() -> {
            midlet.menuCanvas.keyPressed(-2);
            midlet.menuCanvas.keyPressed(-2);
            midlet.menuCanvas.keyPressed(-5);
            paint(41);
            assertTrue(gc.gameReadyB);
            paint(1);
            assertFalse(gc.gameReadyB);
        });
        waitForScreen(MyGameCanvas.class);
    }
}
