package dortazo.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import dortazo.LoadingCanvas;
import dortazo.MenuCanvas;
import dortazo.MyGameCanvas;

public class Submarine {

    MyGameCanvas GC;
    public static Image mCanonImage;
    private Sprite mCanonSprite;
    public int mMovementX;
    private int canonPosition = 0;
    
    public Submarine(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            // The image is scaled to three equal frame widths side by side, so createSprite can
            // cut it into three frames. For example, ScreenW 240 gives 37 per frame and 111 in
            // all.
            int TempCanonX = 3 * (int) (0.15416666666666667 * GC.ScreenW);
            int TempCanonY = (int) (0.190625 * GC.ScreenH);
            mMovementX = GC.getWidth()/40;
            mCanonImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/canon/shuttle.png"), TempCanonX, TempCanonY);
        } catch (Exception e) {
            System.out.println("Exception in loading Canon " + e);
        }
    }

    public void createSprite() {
        // This needs load() to have succeeded first, because mCanonImage stays null if loading
        // threw.
        mCanonSprite = new Sprite(Image.createImage(mCanonImage), mCanonImage.getWidth() / 3, mCanonImage.getHeight());
    }

    public Sprite getSprite() {
        return mCanonSprite;
    }

    public void setPosition() {
        // MenuCanvas.addImg must already be loaded, since the sprite sits just above it.
        mCanonSprite.setPosition(GC.ScreenW/2 - mCanonSprite.getWidth() / 2, 7 * GC.ScreenH/8 - MenuCanvas.addImg.getHeight() - mCanonSprite.getHeight()+ canonPosition );
    }

    public void repeatFrame() {
        mCanonSprite.nextFrame();
    }

    public void move(int sign) {
        // Each call moves the sprite by one fixed step of a fortieth of the screen width, in the
        // direction given by sign.
        mCanonSprite.move(mMovementX * sign, 0);
    }

    public void draw(Graphics g) {
        mCanonSprite.paint(g);
    }
}
