/*
 * Plays one game per test through MyGameCanvas: steering, hurdles, fuel, stage clears with the ad,
 * the station win, game over, pause, banners, the back button and the blocked screen size. newGame
 * runs before each test and leaves no hurdle or fuel in play. Every step runs on the event thread,
 * so the test's own paints are the only thing that advances the game.
 */
package dortazo;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Before;
import org.junit.Test;

public class PlayTest extends GameTestCase {

    /**
     * Colours the tests read back on the result backdrop and in the HUD text.
     */
    static final int BACKDROP = 0x1E1E50, YELLOW = 0xFFFF00;
    Sprite sub;

    @Before
    public void startGame() throws Exception {
        newGame();
        sub = gc.gameSubmarine.getSprite();
    }

    /**
     * Puts the sprite on the submarine and shows it. The next paint turns the submarine to frame
     * 0: on a later frame MicroEmulator's pixel-level collidesWith throws.
     */
    void onSubmarine(Sprite sprite) {
        sub.setFrame(2);
        // Same top-left corner as the submarine, so the next paint finds the two overlapping.
        sprite.setPosition(sub.getX(), sub.getY());
        sprite.setVisible(true);
    }

    @Test
    public void steerByKeysAndTapsWhileTheEdgesHold() throws Exception {
        serially(() -> {
            int x = sub.getX();
            // Each paint with key -3 held moves the submarine 6 px left.
            gc.keyPressed(-3);
            paint(1);
            assertEquals(x - 6, sub.getX());
            gc.keyReleased(-3);
            paint(1);
            assertEquals(x - 6, sub.getX());
            // Held near the right edge, two paints take it from x - 6 to x + 6; held near the left
            // edge, one paint brings it back to x.
            gc.pointerPressed(230, 200);
            paint(2);
            assertEquals(x + 6, sub.getX());
            gc.pointerReleased(230, 200);
            gc.pointerPressed(10, 200);
            paint(1);
            assertEquals(x, sub.getX());
            // At either edge, the held direction leaves the submarine in place.
            sub.setPosition(0, sub.getY());
            paint(1);
            assertEquals(0, sub.getX());
            gc.pointerReleased(10, 200);
            sub.setPosition(240 - sub.getWidth(), sub.getY());
            gc.keyPressed(-4);
            paint(1);
            assertEquals(240 - sub.getWidth(), sub.getX());
            gc.keyReleased(-4);
        });
    }

    @Test
    public void hurdlesFallInTheirLanesAndAHitCostsLife() throws Exception {
        serially(() -> {
            for (int i = 0; i < 3; i++) {
                // Lanes are 240 / 3 = 80 px wide and hurdles 30 px, so lane i starts at i * 80 +
                // 25, at y 35 just under the top banner.
                assertEquals(i * 80 + 25, gc.gameHurdle[i].getSprite().getX());
                assertEquals(35, gc.gameHurdle[i].getSprite().getY());
            }
            Sprite hurdle = gc.gameHurdle[0].getSprite();
            hurdle.setVisible(true);
            paint(1);
            // One step is 320 / 80 = 4 px.
            assertEquals(39, hurdle.getY());
            // From y 288, one paint hides the hurdle and puts it back at the top of its lane.
            hurdle.setPosition(25, 288);
            paint(1);
            assertFalse(hurdle.isVisible());
            assertEquals(35, hurdle.getY());

            // A hit shows the blast, resets the hurdle and takes 5 from the 80 life.
            onSubmarine(gc.gameHurdle[1].getSprite());
            paint(1);
            assertTrue(gc.gameBlast.getSprite().isVisible());
            assertFalse(gc.gameHurdle[1].getSprite().isVisible());
            assertEquals(35, gc.gameHurdle[1].getSprite().getY());
            assertEquals(75, gc.hurdleLife);
        });
    }

    @Test
    public void caughtFuelScoresAndFillsAndMissedFuelCostsLife() throws Exception {
        serially(() -> {
            // A catch adds 5 to the starting score of 10, and the sparkle's three frames are gone
            // three paints later.
            onSubmarine(gc.gameFuel.getSprite());
            paint(1);
            assertEquals(15, (int) MyGameCanvas.score);
            assertTrue(gc.gameSparkle.getSprite().isVisible());
            assertEquals(12, gc.fuelLife);
            paint(3);
            assertFalse(gc.gameSparkle.getSprite().isVisible());

            // The 24 px fuel ends at y 284, just above the bottom banner at 285; one 4 px step
            // takes it past, and the miss costs 5 life.
            gc.gameFuel.setPosition(5, 285 - 24 - 1);
            gc.gameFuel.setVisibility(true);
            paint(1);
            assertFalse(gc.gameFuel.getSprite().isVisible());
            assertEquals(75, gc.hurdleLife);
        });
    }

    @Test
    public void fullFuelClearsTheStageThenTheAdShows() throws Exception {
        serially(() -> {
            int timeLeft = gc.timeLeft;
            // Full fuel clears stage 1: mTimerRange becomes 6, 100 more time is added, and the ad
            // appears 50 paints after the clear.
            gc.fuelLife = 80;
            paint(1);
            assertEquals(2, gc.stageNo);
            assertEquals(6, gc.mTimerRange);
            assertEquals(0x005A28, pixel(120, 160));
            paint(49);
            assertEquals(timeLeft + 100, gc.timeLeft);
            assertEquals(MyGameCanvas.FSAScreen, MyGameCanvas.CurrentScreen);
            paint(1);
            assertEquals(0x282878, pixel(120, 160));
            // OK and a tap away from the skip hint each open the ad link; (239, 280) lies inside
            // the hint, just above y 285, and returns to play.
            gc.keyPressed(-5);
            tap(120, 160);
            tap(239, 280);
            assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);

            // Stage 3 brings mTimerRange 4 and 150 more time; this time key -7 skips the ad.
            gc.fuelLife = 80;
            paint(51);
            assertEquals(3, gc.stageNo);
            assertEquals(4, gc.mTimerRange);
            assertEquals(timeLeft + 250, gc.timeLeft);
            gc.keyPressed(-7);
            gc.keyReleased(-7);
            assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
            assertTrue(MyGameCanvas.boolgamebegin);
        });
        assertEquals(2, waitForOpened(FullScreenAd.addURL, 2));
    }

    @Test
    public void stationOfStageThreeWins() throws Exception {
        serially(() -> {
            // mTimer at 399 brings the station in stage 3 only; touching it wins, and 60 paints
            // later the backdrop shows.
            gc.mTimer = 399;
            paint(1);
            assertFalse(gc.gameStation.getSprite().isVisible());
            gc.stageNo = 3;
            gc.mTimer = 399;
            paint(1);
            assertTrue(gc.gameStation.getSprite().isVisible());
            onSubmarine(gc.gameStation.getSprite());
            paint(1);
            assertTrue(gc.gamewinB);
            assertEquals(0x00B400, pixel(120, 160));
            paint(60);
            assertEquals(BACKDROP, pixel(25, 150));
        });
    }

    @Test
    public void missAtLowLifeEndsTheGameAndBackThenPlayStartsAfresh() throws Exception {
        serially(() -> {
            // Losing 5 from a life of 3 ends the game within two paints; key -7 and then Play
            // reset the score, stage and life.
            MyGameCanvas.score = 40;
            gc.hurdleLife = 3;
            gc.gameFuel.setPosition(5, 285 - 24 - 1);
            gc.gameFuel.setVisibility(true);
            paint(2);
            assertTrue(gc.gameoverB);
            assertEquals(0xB40000, pixel(120, 160));
            paint(59);
            assertEquals(BACKDROP, pixel(25, 150));
            gc.keyPressed(-7);
        });
        MenuCanvas menu = (MenuCanvas) waitForScreen(MenuCanvas.class);
        serially(() -> menu.keyPressed(-5));
        waitForScreen(MyGameCanvas.class);
        assertEquals(10, (int) MyGameCanvas.score);
        assertEquals(1, gc.stageNo);
        assertEquals(80, gc.hurdleLife);
        assertFalse(gc.gameoverB);
    }

    @Test
    public void pauseAndResume() throws Exception {
        serially(() -> {
            Sprite hurdle = gc.gameHurdle[0].getSprite();
            hurdle.setVisible(true);
            // Star halts play, so the hurdle holds at 35; pound resumes it.
            gc.keyPressed(Canvas.KEY_STAR);
            gc.pointerDragged(120, 160);
            paint(1);
            assertEquals(35, hurdle.getY());
            gc.keyPressed(Canvas.KEY_POUND);
            paint(1);
            assertEquals(39, hurdle.getY());

            // Up then down halts play as well, and OK resumes it; down then up halts it again, and
            // a tap at the centre resumes it.
            gc.keyPressed(-1);
            gc.keyPressed(-2);
            paint(1);
            assertEquals(0x780078, pixel(120, 160));
            assertEquals(39, hurdle.getY());
            gc.keyPressed(-5);
            paint(1);
            assertEquals(43, hurdle.getY());

            gc.keyPressed(-2);
            gc.keyPressed(-1);
            paint(1);
            assertEquals(43, hurdle.getY());
            tap(120, 160);
            paint(1);
            assertEquals(47, hurdle.getY());
        });
    }

    @Test
    public void releaseWhileHaltedLeavesTheSubmarineMoving() throws Exception {
        serially(() -> {
            // A release that comes while play is halted is not taken, so after pound the submarine
            // still moves 6 px left.
            gc.keyPressed(-3);
            gc.keyPressed(Canvas.KEY_STAR);
            gc.keyReleased(-3);
            gc.keyPressed(Canvas.KEY_POUND);
            int x = sub.getX();
            paint(1);
            assertEquals(x - 6, sub.getX());
            gc.keyReleased(-3);
        });
    }

    @Test
    public void bannersSelectedAndOpenedByKeysAndTaps() throws Exception {
        serially(() -> {
            // Up marks the top banner and two downs mark the bottom one; OK or a tap in a strip
            // opens that banner's link, and the closing up and OK open neither link.
            gc.keyPressed(-1);
            paint(1);
            assertEquals(0x00FF00, pixel(120, 35));
            gc.keyPressed(-5);
            gc.keyPressed(-2);
            gc.keyPressed(-2);
            paint(1);
            assertEquals(0x00FF00, pixel(120, 283));
            gc.keyPressed(-5);
            tap(120, 10);
            gc.pointerDragged(120, 10);
            tap(120, 300);
            gc.keyPressed(-1);
            gc.keyPressed(-5);
        });
        assertEquals(2, waitForOpened(MenuCanvas.addURL, 2));
        assertEquals(2, waitForOpened(MenuCanvas.addURL1, 2));
    }

    @Test
    public void selectionWrapsPastADisabledBanner() throws Exception {
        serially(() -> {
            // With flag 1 off, down lands on 0; with only flag 0 off, down then up lands on 2.
            // isAsdOn is static, so the flags are restored and the range recomputed before the
            // test ends.
            MyGameCanvas.isAsdOn[1] = false;
            gc.selectedMenuMinMaxValue();
            gc.keyPressed(-2);
            assertEquals(0, gc.selectedMenu);
            MyGameCanvas.isAsdOn[0] = false;
            MyGameCanvas.isAsdOn[1] = true;
            gc.selectedMenuMinMaxValue();
            gc.keyPressed(-2);
            gc.keyPressed(-1);
            assertEquals(2, gc.selectedMenu);
            MyGameCanvas.isAsdOn[0] = true;
            gc.selectedMenuMinMaxValue();
            gc.keyPressed(-1);
            gc.keyPressed(-5);
        });
    }

    @Test
    public void fuelIsCappedInTheFinalStage() throws Exception {
        serially(() -> {
            // In stage 3 a catch still scores, but fuel stays capped at 80.
            gc.stageNo = 3;
            gc.fuelLife = 80;
            onSubmarine(gc.gameFuel.getSprite());
            paint(1);
            assertEquals(15, (int) MyGameCanvas.score);
            assertEquals(80, gc.fuelLife);
            assertEquals(3, gc.stageNo);
            assertFalse(gc.nextLevelB);
        });
    }

    @Test
    public void backByKeyAndByTap() throws Exception {
        // Key -7 and a tap inside the 40 by 20 back button both return to the menu.
        serially(() -> gc.keyPressed(-7));
        waitForScreen(MenuCanvas.class);
        newGame();
        serially(() -> tap(235, 315));
        waitForScreen(MenuCanvas.class);
    }

    @Test
    public void otherScreenSizeShowsMessageAndBlocksKeys() throws Exception {
        serially(() -> {
            // At 320x240, key -3 is not taken; the design size is restored because gc is shared
            // with the later tests.
            gc.sizeChanged(320, 240);
            paint(1);
            assertEquals(0x191919, pixel(5, 5));
            gc.keyPressed(-3);
            assertFalse(gc.moveLeftB);
            gc.sizeChanged(240, 320);
            gc.keyPressed(Canvas.KEY_POUND);
        });
    }

    @Test
    public void hudShowsScoreTimeBarsAndButtons() throws Exception {
        serially(() -> {
            paint(1);
            // Two bars start just under the 35 px top banner, one in each 120 px half; the button
            // pixels sit at y 283.
            assertEquals(0xC8A000, pixel(2, 37));
            assertEquals(0x00A0C8, pixel(122, 37));
            assertEquals(0x5A5A5A, pixel(2, 283));
            assertEquals(0x5A5A5A, pixel(237, 283));
            assertEquals(YELLOW, pixel(11, 81));
            assertEquals(YELLOW, pixel(226, 81));
            // The time's digits vary, so any yellow pixel inside its box counts.
            boolean timeShown = false;
            for (int x = 152; x < 200; x++) {
                for (int y = 35; y < 51; y++) {
                    timeShown |= pixel(x, y) == YELLOW;
                }
            }
            assertTrue(timeShown);
        });
    }
}
