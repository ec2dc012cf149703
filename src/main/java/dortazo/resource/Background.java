package dortazo.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import dortazo.LoadingCanvas;
import dortazo.MyGameCanvas;

public class Background {

    MyGameCanvas GC;
    public static Image mBackgroundImage;
    private int mBackgroundY;

    public Background(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            mBackgroundImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/background/background.png"), GC.ScreenW, GC.ScreenH);
        } catch (Exception e) {
            System.out.println("Exception in loading Background " + e);
        }
    }

    public void setCoordinates() {
        mBackgroundY = 0;
    }

    public void repeat() {
        // Scrolls down a 160th of the screen height a step, back to 0 after a full screen.
        mBackgroundY = (mBackgroundY + GC.ScreenH / 160) % GC.ScreenH;
    }

    public void draw(Graphics g) {
        // Two copies, one above the other, cover the screen at any scroll.
        g.drawImage(mBackgroundImage, 0, mBackgroundY, Graphics.TOP | Graphics.LEFT);
        g.drawImage(mBackgroundImage, 0, mBackgroundY - GC.ScreenH, Graphics.TOP | Graphics.LEFT);
    }
}
