package dortazo;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. The first start shows the LoadingCanvas, which builds the menu and the one game
 * canvas and then calls StartMenuScreen.
 */
public class DortaZo extends MIDlet {

    Display display;
    MenuCanvas menuCanvas;
    MyGameCanvas gameCanvas;

    protected void startApp() {
        // display is set on the first start only, so a resume after pauseApp keeps its screen.
        if (display == null) {
            display = Display.getDisplay(this);
            display.setCurrent(new LoadingCanvas(this));
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void StartMenuScreen() {
        display.setCurrent(menuCanvas);
    }

    /**
     * The menu's Play: the same game canvas starts afresh, since each one runs a Timer of its own.
     */
    public void Play() {
        gameCanvas.setInitials();
        display.setCurrent(gameCanvas);
    }

    public void Exit() {
        destroyApp(true);
        notifyDestroyed();
    }
}
