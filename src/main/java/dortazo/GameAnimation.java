package dortazo;

import java.util.TimerTask;

/**
 * Scheduled by MyGameCanvas.startTimer. Each run repaints the canvas, and each paint advances
 * the game.
 */
public class GameAnimation extends TimerTask {

    MyGameCanvas GC;

    public GameAnimation(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void run() {
        GC.repaint();
    }
}
