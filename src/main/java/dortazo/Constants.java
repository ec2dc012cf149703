package dortazo;

/**
 * The design size of the game screen. MyGameCanvas lays everything out for it, and any other
 * size blocks the game.
 */
public class Constants {

    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
}
