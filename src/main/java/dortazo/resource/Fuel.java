/*
 * Holds the falling fuel item: its picture, scaled to a tenth of the width and 0.075 of the height
 * (24 by 24 at 240x320), and the sprite that move steps down the screen.
 */
package dortazo.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import dortazo.LoadingCanvas;
import dortazo.MyGameCanvas;

public class Fuel {

    MyGameCanvas GC;
    private Image mFuelImage;
    private Sprite mFuelSprite;
    private int mMovementY;

    public Fuel(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            // Each step is an eightieth of the height, 4 px at 320, the same as a hurdle's.
            mMovementY = GC.ScreenH / 80;
            mFuelImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/fuel/fuel.png"), (int) (0.1 * GC.ScreenW), (int) (0.075 * GC.ScreenH));
        } catch (Exception e) {
            System.out.println("Exception in loading Fuel " + e);
        }
    }

    public void createSprite() {
        // One frame: MicroEmulator's pixel-level collidesWith fails on a sprite at any later frame.
        mFuelSprite = new Sprite(mFuelImage);
    }

    public Sprite getSprite() {
        return mFuelSprite;
    }

    public void setPosition(int x, int y) {
        mFuelSprite.setPosition(x, y);
    }

    public void setVisibility(boolean visible) {
        mFuelSprite.setVisible(visible);
    }

    public void move() {
        mFuelSprite.move(0, mMovementY);
    }

    /**
     * With the single frame from createSprite, nextFrame wraps back to frame 0, so the picture
     * never changes.
     */
    public void repeatFrame() {
        mFuelSprite.nextFrame();
    }

    public void draw(Graphics g) {
        mFuelSprite.paint(g);
    }
}
