package dortazo;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen ad that MyGameCanvas shows after each level clear. No ad service exists here:
 * the ad is a placeholder image and its link points at this machine.
 */
public class FullScreenAd {

    public static Image addImg;
    public static String addURL = "http://localhost/ads/fullscreen";
    static final String SKIP = "Skip";
    DortaZo AppMidlet;
    int mWidth, mHeight;

    public FullScreenAd(DortaZo AppMidlet) {
        this.AppMidlet = AppMidlet;
    }

    public void LoadImages(int w, int h) {
        mWidth = w;
        mHeight = h;
        try {
            addImg = LoadingCanvas.scaleImage(Image.createImage("/res/ads/fullscreen.png"), w, h);
        } catch (IOException e) {
            System.out.println("Exception in loading FullScreenAd " + e);
        }
    }

    public void DrawFullScreenAd(Graphics g) {
        g.drawImage(addImg, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(255, 255, 255);
        g.setFont(Font.getDefaultFont());
        g.drawString(SKIP, mWidth, skipBottom(), Graphics.BOTTOM | Graphics.RIGHT);
    }

    /**
     * The skip hint sits just above the bottom banner's strip: MyGameCanvas.pointerPressed takes
     * a tap in either strip or in the back corner for itself.
     */
    int skipBottom() {
        return mHeight - MenuCanvas.addImg.getHeight();
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -5) {
            openURL();
        } else if (keyCode == -7) {
            skip();
        }
    }

    public void pointerReleased(int x, int y) {
        Font font = Font.getDefaultFont();
        if (x > mWidth - font.stringWidth(SKIP) && y >= skipBottom() - font.getHeight() && y < skipBottom()) {
            skip();
        } else {
            openURL();
        }
    }

    void skip() {
        MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
        MyGameCanvas.boolgamebegin = true;
    }

    void openURL() {
        try {
            AppMidlet.platformRequest(addURL);
        } catch (Exception e) {
        }
    }
}
