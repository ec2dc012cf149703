/*
 * Loads an image strip scaled to the screen, cuts it into a three-frame sprite, and places that
 * sprite centred near the bottom so it can be animated, slid sideways and painted. Calls must run
 * in order: load, then createSprite, then setPosition, move or draw. The sprite is cut from the
 * static image shared by all instances.
 */
package dortazo.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import dortazo.LoadingCanvas;
import dortazo.MenuCanvas;
import dortazo.MyGameCanvas;

public class Submarine {

    MyGameCanvas GC;
    public static Image mSubmarineImage;
    private Sprite mSubmarineSprite;
    public int mMovementX;
    private int submarinePosition = 0;
    
    public Submarine(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            // The width covers three frames, because createSprite cuts the image into three equal
            // frames.
            int TempSubmarineX = 3 * (int) (0.15416666666666667 * GC.ScreenW);
            int TempSubmarineY = (int) (0.190625 * GC.ScreenH);
            // Each step is a fortieth of the canvas width; a 240-pixel canvas gives 6 pixels.
            mMovementX = GC.getWidth()/40;
            mSubmarineImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/canon/shuttle.png"), TempSubmarineX, TempSubmarineY);
        } catch (Exception e) {
            System.out.println("Exception in loading Canon " + e);
        }
    }

    public void createSprite() {
        // This needs load() to have succeeded first, because mSubmarineImage stays null if loading
        // threw.
        mSubmarineSprite = new Sprite(Image.createImage(mSubmarineImage), mSubmarineImage.getWidth() / 3, mSubmarineImage.getHeight());
    }

    public Sprite getSprite() {
        return mSubmarineSprite;
    }

    public void setPosition() {
        // The sprite's bottom edge sits on the MenuCanvas.addImg image, which ends at
        // seven-eighths of screen height; submarinePosition adds an offset and stays 0 here.
        mSubmarineSprite.setPosition(GC.ScreenW/2 - mSubmarineSprite.getWidth() / 2, 7 * GC.ScreenH/8 - MenuCanvas.addImg.getHeight() - mSubmarineSprite.getHeight()+ submarinePosition );
    }

    public void repeatFrame() {
        mSubmarineSprite.nextFrame();
    }

    /**
     * A sign of 1 moves right, -1 moves left and 0 leaves the sprite where it is.
     */
    public void move(int sign) {
        mSubmarineSprite.move(mMovementX * sign, 0);
    }

    public void draw(Graphics g) {
        mSubmarineSprite.paint(g);
    }
}
