/*
 * Loads the game-over picture, scaled to three quarters of the width and a quarter of the height,
 * 180 by 80 at 240x320; getImage returns it, or null until loading succeeds.
 */
package dortazo.resource;

import javax.microedition.lcdui.Image;

import dortazo.LoadingCanvas;
import dortazo.MyGameCanvas;

public class GameOver {

    MyGameCanvas GC;
    private Image mGameOverImage;

    public GameOver(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            mGameOverImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/result/gameover.png"), 3 * GC.ScreenW / 4, GC.ScreenH / 4);
        } catch (Exception e) {
            System.out.println("Exception in loading GameOver " + e);
        }
    }

    public Image getImage() {
        return mGameOverImage;
    }
}
