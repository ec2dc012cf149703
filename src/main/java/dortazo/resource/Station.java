/*
 * Holds the station picture, a third of the width by an eighth of the height (80 by 40 at
 * 240x320), and the sprite that move steps down the screen.
 */
package dortazo.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import dortazo.LoadingCanvas;
import dortazo.MyGameCanvas;

public class Station {

    MyGameCanvas GC;
    private Image mStationImage;
    private Sprite mStationSprite;
    private int mMovementY;

    public Station(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            // This is half a hurdle's step: a 160th of the height, 2 px at 320, the same pace as
            // the background scroll.
            mMovementY = GC.ScreenH / 160;
            mStationImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/station/station.png"), GC.ScreenW / 3, GC.ScreenH / 8);
        } catch (Exception e) {
            System.out.println("Exception in loading Station " + e);
        }
    }

    /**
     * Needs load to have run first, since the sprite is built from the image that load scales.
     */
    public void createSprite() {
        mStationSprite = new Sprite(mStationImage);
    }

    public Sprite getSprite() {
        return mStationSprite;
    }

    public void setPosition(int x, int y) {
        mStationSprite.setPosition(x, y);
    }

    public void setVisibility(boolean visible) {
        mStationSprite.setVisible(visible);
    }

    public void move() {
        mStationSprite.move(0, mMovementY);
    }

    public void draw(Graphics g) {
        mStationSprite.paint(g);
    }
}
