package dortazo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the real MIDlet in a headless MicroEmulator, once for each test class. Test steps run on
 * the emulator's event thread, between the paints that the game's own timer asks for.
 */
public abstract class GameTestCase {

    static DortaZo midlet;
    static MyGameCanvas gc;
    static Image screen;
    /** What the emulator reported, among it the links that the MIDlet asked it to open. */
    static List<String> messages = new ArrayList<>();

    @BeforeClass
    public static void startMidlet() throws Exception {
        Message.addListener((level, title, text, thrown) -> {
            synchronized (messages) {
                messages.add(text);
            }
        });
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320", "dortazo.DortaZo"});
        midlet = (DortaZo) MIDletBridge.getCurrentMIDlet();
        waitForScreen(MenuCanvas.class);
        gc = midlet.gameCanvas;
        screen = Image.createImage(240, 320);
    }

    /** Runs step on the event thread, where no paint of the game's timer comes between. */
    static void serially(Runnable step) throws Exception {
        Throwable[] failure = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                step.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
            done.countDown();
        });
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("the event thread did not run the step");
        }
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        } else if (failure[0] != null) {
            throw new RuntimeException(failure[0]);
        }
    }

    static Displayable waitForScreen(Class<?> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            Displayable current = Display.getDisplay(midlet).getCurrent();
            if (type.isInstance(current)) {
                return current;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Paints the game n times into screen: each paint is one step of play. */
    static void paint(int n) {
        for (int i = 0; i < n; i++) {
            gc.paint(screen.getGraphics());
        }
    }

    /** A tap: the phone sends the press and then the release. */
    static void tap(int x, int y) {
        gc.pointerPressed(x, y);
        gc.pointerReleased(x, y);
    }

    static int pixel(int x, int y) {
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /** How often the MIDlet asked to open url, once it has asked count times or 2 s passed. */
    static int waitForOpened(String url, int count) throws Exception {
        int found = 0;
        for (int i = 0; i < 80 && found < count; i++) {
            Thread.sleep(25);
            found = 0;
            synchronized (messages) {
                for (String message : messages) {
                    if (message.endsWith(url)) {
                        found++;
                    }
                }
            }
        }
        return found;
    }

    /** From the menu's Play through the 42 paints of Ready, with no hurdle or fuel in play. */
    static void newGame() throws Exception {
        synchronized (messages) {
            messages.clear();
        }
        serially(() -> midlet.StartMenuScreen());
        MenuCanvas menu = (MenuCanvas) waitForScreen(MenuCanvas.class);
        serially(() -> {
            menu.pointerPressed(120, 140);
            paint(42);
            for (int i = 0; i < gc.mMaxHurdle; i++) {
                gc.gameHurdle[i].setVisiblity(false);
            }
            gc.gameFuel.setVisibility(false);
        });
        waitForScreen(MyGameCanvas.class);
    }
}
