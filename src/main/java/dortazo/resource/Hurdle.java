package dortazo.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import dortazo.LoadingCanvas;
import dortazo.MenuCanvas;
import dortazo.MyGameCanvas;

public class Hurdle {

    MyGameCanvas GC;
    private int mCount;
    private Image mHurdleImage;
    private Sprite mHurdleSprite;
    private int mMovementY;

    /**
     * count is the number of hurdles, each falling in a lane of its own across the width.
     */
    public Hurdle(MyGameCanvas GC, int count) {
        this.GC = GC;
        this.mCount = count;
    }

    public void load(int n) {
        try {
            mMovementY = GC.ScreenH / 80;
            mHurdleImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/hurdle/hurdle" + n + ".png"), (int) (0.125 * GC.ScreenW), (int) (0.09375 * GC.ScreenH));
        } catch (Exception e) {
            System.out.println("Exception in loading Hurdle " + e);
        }
    }

    public void createSprite() {
        mHurdleSprite = new Sprite(mHurdleImage);
    }

    public Sprite getSprite() {
        return mHurdleSprite;
    }

    public void setPosition(int i) {
        // Centred in lane i at the top of the play area, which starts under MenuCanvas.addImg.
        int laneWidth = GC.ScreenW / mCount;
        mHurdleSprite.setPosition(i * laneWidth + (laneWidth - mHurdleSprite.getWidth()) / 2, MenuCanvas.addImg.getHeight());
    }

    public void setVisiblity(boolean visible) {
        mHurdleSprite.setVisible(visible);
    }

    public void move() {
        mHurdleSprite.move(0, mMovementY);
    }

    public void draw(Graphics g) {
        mHurdleSprite.paint(g);
    }
}
