/*
 * Plays a short sparkle: a three-frame sprite cut from one strip, stepped by sparkleEffect until
 * it hides itself. The flag behind getSparkleB is set from outside through setSparkleB and cleared
 * by sparkleEffect once the last frame has shown.
 */
package dortazo.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import dortazo.LoadingCanvas;
import dortazo.MyGameCanvas;

public class Sparkle {

    MyGameCanvas GC;
    private Image mSparkleImage;
    private Sprite mSparkleSprite;
    private boolean mSparkleB = false;

    public Sparkle(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            // Three frames side by side, e.g. 30 px each at ScreenW 240.
            mSparkleImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/sparkle/sparkle.png"), 3 * (GC.ScreenW / 8), GC.ScreenH / 10);
        } catch (Exception e) {
            System.out.println("Exception in loading Sparkle " + e);
        }
    }

    public void createSprite() {
        // Each frame is a third of the strip wide, 30 by 32 at 240x320, so the default frame
        // sequence is 0, 1, 2.
        mSparkleSprite = new Sprite(mSparkleImage, mSparkleImage.getWidth() / 3, mSparkleImage.getHeight());
    }

    public Sprite getSprite() {
        return mSparkleSprite;
    }

    public boolean getSparkleB() {
        return mSparkleB;
    }

    public void setSparkleB(boolean sparkleB) {
        mSparkleB = sparkleB;
    }

    /**
     * Shows the next frame. After the last one the sparkle is over: the sprite is hidden and
     * rewound.
     */
    public void sparkleEffect() {
        // Starting at frame 0, the first two calls show frames 1 and 2, and the third hides and
        // rewinds the sprite.
        if (mSparkleSprite.getFrame() < mSparkleSprite.getFrameSequenceLength() - 1) {
            mSparkleSprite.nextFrame();
        } else {
            mSparkleSprite.setFrame(0);
            mSparkleSprite.setVisible(false);
            mSparkleB = false;
        }
    }

    public void draw(Graphics g) {
        mSparkleSprite.paint(g);
    }
}
