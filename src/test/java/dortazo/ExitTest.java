/*
 * Checks that choosing Exit in the menu ends the MIDlet.
 */
package dortazo;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends GameTestCase {

    @Test
    public void exitEndsTheMidlet() throws Exception {
        serially(() -> {
            // Up wraps the fresh selection from Play to Exit: (0 + 2 - 1) % 2 = 1.
            midlet.menuCanvas.keyPressed(-1);
            midlet.menuCanvas.keyPressed(-5);
        });
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
