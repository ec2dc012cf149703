package dortazo;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu: Play and Exit, chosen with up/down and OK or by a tap. Its statics are the ad banners
 * and the result backdrop that LoadingCanvas loads and the game draws.
 */
public class MenuCanvas extends Canvas {

    /** Bottom banner; its height is also the play area's top and bottom inset. */
    public static Image addImg;
    /** Top banner. */
    public static Image addImg1;
    /** Backdrop of the result screen. */
    public static Image iFScreen;
    // No ad service exists here: the banners open these links on this machine instead.
    public static String addURL = "http://localhost/ads/top";
    public static String addURL1 = "http://localhost/ads/bottom";

    String[] menuItems = {"Play", "Exit"};
    int selectedItem = 0;
    int itemHeight = 30;
    DortaZo AppMidlet;

    public MenuCanvas(DortaZo AppMidlet) {
        setFullScreenMode(true);
        this.AppMidlet = AppMidlet;
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(addImg1, getWidth() / 2, 0, Graphics.HCENTER | Graphics.TOP);
        g.drawImage(addImg, getWidth() / 2, getHeight(), Graphics.HCENTER | Graphics.BOTTOM);
        for (int i = 0; i < menuItems.length; i++) {
            if (i == selectedItem) {
                g.setColor(255, 255, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(menuItems[i], getWidth() / 2, itemTop() + i * itemHeight, Graphics.HCENTER | Graphics.TOP);
        }
    }

    int itemTop() {
        return getHeight() / 2 - itemHeight;
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
        case -1:
            selectedItem = (selectedItem + menuItems.length - 1) % menuItems.length;
            break;
        case -2:
            selectedItem = (selectedItem + 1) % menuItems.length;
            break;
        case -5:
            select();
            break;
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        if (y >= itemTop() && y < itemTop() + menuItems.length * itemHeight) {
            selectedItem = (y - itemTop()) / itemHeight;
            select();
        }
    }

    void select() {
        if (selectedItem == 0) {
            AppMidlet.Play();
        } else {
            AppMidlet.Exit();
        }
    }
}
