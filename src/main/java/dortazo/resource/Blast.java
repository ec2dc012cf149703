/*
 * Holds the blast picture, scaled to a sixth of the screen width and an eighth of its height (40
 * by 40 at 240x320), and the one-frame sprite built from it. Position, visibility and drawing all
 * pass straight to that sprite.
 */
package dortazo.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import dortazo.LoadingCanvas;
import dortazo.MyGameCanvas;

public class Blast {

    MyGameCanvas GC;
    private Image mBlastImage;
    private Sprite mBlastSprite;

    public Blast(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            mBlastImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/blast/blast.png"), GC.ScreenW / 6, GC.ScreenH / 8);
        } catch (Exception e) {
            System.out.println("Exception in loading Blast " + e);
        }
    }

    /**
     * Needs load to have run first, since the sprite is built from the image that load scales.
     */
    public void createSprite() {
        mBlastSprite = new Sprite(mBlastImage);
    }

    public Sprite getSprite() {
        return mBlastSprite;
    }

    public void setPosition(int x, int y) {
        mBlastSprite.setPosition(x, y);
    }

    public void setVisibility(boolean visible) {
        mBlastSprite.setVisible(visible);
    }

    public void draw(Graphics g) {
        mBlastSprite.paint(g);
    }
}
