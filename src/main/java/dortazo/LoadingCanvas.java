package dortazo;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The first screen. It shows a loading message while its thread loads the shared images, builds
 * the menu and the game canvas, and then hands over to the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    /** The back button that MyGameCanvas draws in its bottom-right corner. */
    public static Image back;
    DortaZo AppMidlet;

    public LoadingCanvas(DortaZo AppMidlet) {
        setFullScreenMode(true);
        this.AppMidlet = AppMidlet;
        new Thread(this).start();
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }

    public void run() {
        int W = Constants.CANVAS_WIDTH;
        int H = Constants.CANVAS_HEIGHT;
        try {
            back = scaleImage(Image.createImage("/res/items/back.png"), W / 6, H / 16);
            // No ad service exists here: these banners are placeholder images, 35 px tall to fit
            // the strips that MyGameCanvas leaves at the top and bottom at 240x320.
            MenuCanvas.addImg1 = scaleImage(Image.createImage("/res/ads/top.png"), W, 35);
            MenuCanvas.addImg = scaleImage(Image.createImage("/res/ads/bottom.png"), W, 35);
            MenuCanvas.iFScreen = scaleImage(Image.createImage("/res/items/result/backdrop.png"), 5 * W / 6, H / 3);
        } catch (IOException e) {
            System.out.println("Exception in LoadingCanvas " + e);
        }
        // MyGameCanvas reads MenuCanvas.addImg and back as it is built.
        AppMidlet.menuCanvas = new MenuCanvas(AppMidlet);
        AppMidlet.gameCanvas = new MyGameCanvas(AppMidlet);
        AppMidlet.StartMenuScreen();
    }

    /**
     * Returns img resized to w x h by nearest pixel, alpha kept.
     */
    public static Image scaleImage(Image img, int w, int h) {
        int srcW = img.getWidth();
        int srcH = img.getHeight();
        int[] src = new int[srcW * srcH];
        img.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
        int[] dst = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                dst[y * w + x] = src[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        return Image.createRGBImage(dst, w, h, true);
    }
}
