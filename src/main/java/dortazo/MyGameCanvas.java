/*
 * Runs a full-screen J2ME game in which a submarine, steered left or right, dodges falling hurdles
 * and catches falling fuel, with a fuel bar, a life bar, a countdown and a score between ad
 * banners at the top and bottom. The constructor builds every game object, loads images, creates
 * sprites, resets state with setInitials and schedules a GameAnimation task on a Timer. paint
 * dispatches on CurrentScreen, and in the game screen gameDrawSection both draws and advances the
 * game, so play moves forward only when the canvas is painted. Key and pointer handlers change
 * only flags such as moveLeftB, moveRightB, gamePauseB, boolgamebegin and selectedMenu, which the
 * next gameDrawSection reads.
 */
package dortazo;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import dortazo.resource.Background;
import dortazo.resource.Blast;
import dortazo.resource.Fuel;
import dortazo.resource.GameOver;
import dortazo.resource.GameWin;
import dortazo.resource.Hurdle;
import dortazo.resource.Sparkle;
import dortazo.resource.Station;
import dortazo.resource.Submarine;

public class MyGameCanvas extends Canvas 
{
    int lastX = 0, lastY = 0;
    public int man_x, man_y,water_x,water_y;
    Hurdle ufoobjct;
    Timer timer1;
    int MaxMenuItem = 1;
    public int p;
    public int framenum = 0,s=0,st=0;
    public int ScreenH = Constants.CANVAS_HEIGHT;
    public int ScreenW = Constants.CANVAS_WIDTH;
    
    /**
     * Set by the constructor to 15 when ScreenH is at most 320, otherwise 0; HUD rows move up and
     * the bottom banner moves down by this many pixels.
     */
    public static int AdsHeightDisplacement=0;
    public static int k = 0;
    
    public static Image imgbg;
    public static Image imgpowerballon, imgufo, imgman, imgcoin;
    public static Image imgwater,imggate;
    
    public Sprite ufosprite, mansprite,imgcoinsprite;

    public Image imgmanlevel2,imgmanLevel3,imggift,exitBackground;
    public Sprite manlevel2, manlevel3;

    
    /**
     * Selection index. 0 marks the top ad, MaxMenuItem (1) marks the game and MaxMenuItem+1 marks
     * the bottom ad; selectedMenuMinMaxValue sets the allowed range.
     */
    int selectedMenu = 1;
    int tempScreenW = 0;
    int tempScreenH = 0;
    
    int count5 = 0;
    int maxbg = 2;
    int maxcoin = 3;
    int maxufo = 4;
    int selectedMenuMinValue, selectedMenuMaxValue;

    public boolean boolbackslow = true, boolbackfast = false, bool1 = false;
    public boolean boolmanleftmove = true, boolcollide = false, collision = true;
    /**
     * One flag per banner, top then bottom; each true flag widens the selectable range by one slot
     * past the game item.
     */
    public static boolean[] isAsdOn = {true,true};
    
    /**
     * False after sizeChanged reports any size other than the constant canvas size; paint then
     * shows only a message and the key handlers return early.
     */
    boolean screen_size = true;
    int random_x =0,x,y,tempX=0,tempY=0,x1,y1;
    int n = 0,MaxCol_man1 = 2,Tempx,Tempy,MaxRow_man1 = 1;
    public int f, d, c, power, counter, count3;
    
    public boolean  booldrawballon=true,boolforCounter=true,boolmanmovement=false;
    public boolean booluforandom=false,boolforframe=false,boolleftmove=false,boolrightmove=false,booldownmove=false,boolupmove=false,boolmandied=false;
   public boolean boolmanmovedown=true,bool=false;
    public boolean boolmanmoveup=true;
    public static boolean boolmanmoveright=true,boolexit=false,boolPause=false;
    
    public static boolean   boolReady=true,boolgamebegin=true;
    public Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public Image imgovr;
    
    private boolean boolwater = false;
    public boolean boolwin=false;
    Image[] imageEx = new Image[2];
    public boolean boolman1=true,boolman2=false,level=false;
    public int t=0,count6 = 0;
    private boolean boolrandom = false;
    public boolean level3,level2,level1=true;
    public boolean boollevelimg3=true, boollevelimg2=true;
    public boolean boolcollide1=false;
    private int count_1 = 0, count_2 = 0;
    private Image imglevel2;
    private Image imglevel3;
    public boolean boolframe = false;
    public boolean boolmanup=false;

    /**
     * Screen ids compared against CurrentScreen in paint and the input handlers; RScreen gets no
     * drawing in paint beyond the cleared background.
     */
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    public static int CurrentScreen = GScreen;
    
    private Image imglevelup;
    private int count7 = 0;
    private boolean boollevelup = false;
    private int count8 = 0;

    private boolean movement;
 
	/**
	 * mMaxHurdle sets the gameHurdle length. loadImage loads exactly slots 0 to 2, so raising
	 * it needs matching load calls.
	 */
	int mMaxBullets=1,mMaxHurdle=3,mGameTimer = 0;
	
	DortaZo AppMidlet;
	 Background gameBackground;
	 MyGameCanvas GC;
	 Submarine gameSubmarine;
	 Timer GameTimer;
	 /**
	  * Built at field initialisation. It relies on mMaxHurdle being declared above, otherwise
	  * the length would be 0.
	  */
	 Hurdle[] gameHurdle = new Hurdle[mMaxHurdle];
	 Blast gameBlast;
	 Fuel gameFuel;
	 GameOver gameOver;
	 GameWin gameWin;
	 Station gameStation;
	 Sparkle gameSparkle;
	 FullScreenAd  fsa ;

	/**
	 * The order of steps matters: loadImage calls load on fsa and on every game object, so those
	 * must exist first; createSprite needs the loaded images; setInitials positions and hides
	 * sprites, so it must follow createSprite; the timer starts last.
	 */
	MyGameCanvas(DortaZo appMidlet)
	{ 
            setFullScreenMode(true);
        
        AppMidlet=appMidlet;
        
        if(ScreenH<=320)
        {
            AdsHeightDisplacement=15;
        }
        else
        {
            AdsHeightDisplacement=0;
        } 
        // Keeps the shorter side in tempScreenW and the longer in tempScreenH, so both 240x320 and
        // 320x240 give 240 and 320.
        if(ScreenW<ScreenH)
	{
	    tempScreenW=ScreenW;
	    tempScreenH = ScreenH;		
	}
	else
	{
	    tempScreenW=ScreenH;
	    tempScreenH=ScreenW;		
	}
        fsa = new FullScreenAd(AppMidlet);
        
        gameBackground=new Background(this);
        gameSubmarine=new Submarine(this);
        
        for(int i=0;i<mMaxHurdle;i++)
        {
        	gameHurdle[i]=new Hurdle(this,mMaxHurdle);
        }
                            
        gameBlast=new Blast(this);
        gameFuel=new Fuel(this);
        gameOver=new GameOver(this);
        gameWin = new GameWin(this);
        gameStation = new Station(this);
        gameSparkle = new Sparkle(this);
        selectedMenuMinMaxValue();       
		
		loadImage();

        createSprite();

        setInitials();
        startTimer();
    }

    /**
     * With both ads on and MaxMenuItem 1 the range is 0 to 2; with both off it narrows to 1 to 1,
     * so the selection can't leave the game item.
     */
    void selectedMenuMinMaxValue()
	{
	    if(isAsdOn[0])
		{
		    selectedMenuMinValue = 0;			
		}
	    else
	    {
	        selectedMenuMinValue = 1;
	    }
	    if(isAsdOn[1])
	    {
		selectedMenuMaxValue = MaxMenuItem + 1;			
	    }
	    else
	    {
		selectedMenuMaxValue = MaxMenuItem;
	    }
	}
    
    /**
     * Resets one play session. The movement area lies between the heights of the two banner
     * images: mBoundUpY is the top image's height and mBoundDownY is the canvas height minus that
     * same height.
     */
    public void setInitials()
	{

	        gameReadyB = true;
	        gamePauseB = false;
	        gameoverB = false;
	        nextLevelB = false;
	        gamewinB = false;
	        mBoundLeftX = 0;
	        mBoundRightX = getWidth();
	        mBoundUpY = MenuCanvas.addImg.getHeight();
	        mBoundDownY=getHeight()-MenuCanvas.addImg.getHeight();
			// A fresh generator per session drives hurdle choice and the x positions of fuel and
			// the station.
			mRandomVar = new Random();
	        gameBackground.setCoordinates();
	        mTimer=0;
	        hurdleCollision = 0;
	        // Integer division. With ScreenH=320: hurdleLife 80, mDecLifeRec 5, fuelLife 8,
	        // mIncLifeRec 4.
	        hurdleLife = (ScreenH/4);        
	        mDecLifeRec = ScreenH/54;
	        fuelLife = ScreenH/40;
	        mIncLifeRec = ScreenH/80;
	        stageNo = 1; 
	        mGameTimer =0;
				// Every 8 frames AIOfGame tries to show one hurdle; NextLevel lowers this step to
				// make spawns more frequent.
				mTimerRange = 8;
	        gameSubmarine.setPosition();
	        // Each hurdle returns to its own slot position and starts hidden; AIOfGame reveals
	        // them one at a time.
	        for(int i=0;i<mMaxHurdle;i++)
	        {
	        	gameHurdle[i].setPosition(i);
	        	gameHurdle[i].setVisiblity(false);
	        }
	        gameBlast.setVisibility(false);
	        gameFuel.setVisibility(false);
	        gameStation.setVisibility(false);
	        gameSparkle.getSprite().setVisible(false);
	        score=10;
	        boolgamebegin = true;
	}
	/**
	 * Compares against the fixed design size rather than the current size, so only that exact
	 * width and height count as supported.
	 */
	protected void sizeChanged(int w, int h)
	{
	    
	    if ((w == Constants.CANVAS_WIDTH) && (h == Constants.CANVAS_HEIGHT)) 
	    {						
		screen_size = true;
	    }
	    else
	    {
		screen_size = false;        				
	    }
	}
	private void showisOrientationChange(Graphics g)
	{
	    int W = getWidth();
	    int H = getHeight();
	    g.setColor(25,25,25);
	    g.fillRect(0, 0, W, H);
	    g.setColor(255,255,255);
	    g.drawString("screen orientation change", W/2, 55,  Graphics.HCENTER | Graphics.TOP);
	    g.drawString("is not supported", W/2, 75,  Graphics.HCENTER | Graphics.TOP);
	    g.drawString("Please switch back to", W/2, 95,  Graphics.HCENTER | Graphics.TOP);
	    g.drawString("previous screen orientation", W/2, 115,  Graphics.HCENTER | Graphics.TOP);
	}
    /**
     * The canvas is cleared and clipped to the design size before either screen is drawn over it.
     */
    protected void paint(Graphics g)
	{
		// boolgamebegin is cleared here so the game stays stopped until the player returns to a
		// supported orientation.
		if(!screen_size)
		{
		      boolgamebegin = false;
		      showisOrientationChange(g);
		      return;
		}
		
        g.setColor(25, 25, 25);
        g.fillRect(0,0,ScreenW,ScreenH);
        g.setClip(0,0,ScreenW,ScreenH);
        g.setColor(255, 255, 255);
        
        
        if(CurrentScreen == GScreen)
        {
        	gameDrawSection(g);
        }
        else if(CurrentScreen == FSAScreen )
	    {
	    	fsa.DrawFullScreenAd(g);
	    }
     }

	/**
	 * Each mode flag gates a part of gameDrawSection: live updates run only while all of these
	 * except boolgamebegin are false.
	 */
	boolean gameoverB,gamePauseB,gameReadyB,gamewinB;
    /**
     * mTimer is one frame counter shared by the ready delay, hurdle and fuel spawning, the
     * level-clear delay and the game-over and win delays, and each of these sets or resets it.
     */
    int fuelLife,mDecLifeRec,mIncLifeRec,hurdleLife,mTimer,mBoundUpY,mBoundDownY,mBoundLeftX,mBoundRightX,mHurdleRandomNo,mBulletTimer,mNoOfBullet;
    Random mRandomVar;
    int mBlastCounter;
    
	/**
	 * Draws in back-to-front order (background, hurdles, submarine, overlays, items, HUD), then,
	 * during live play, advances movement, collisions, spawning, time and the end checks. Banners
	 * and the back button are drawn last so they stay on top.
	 */
	public void gameDrawSection(Graphics g)
    {
        gameBackground.draw(g);
        
        for(int i=0;i<mMaxHurdle;i++)
		{
			gameHurdle[i].draw(g);
		}
        gameSubmarine.draw(g);
        if(gamePauseB==true)
        {
            drawPause(g);
        }
        // Trace: mTimer starts at 0, and the check passes on the 42nd paint when mTimer reaches
        // 41; it is then set to 0 and incremented to 1 as play begins.
        if(gameReadyB==true)
        {
            drawReady(g);
            if(mTimer>40)
            {
                gameReadyB=false;
                mTimer=0;
            }
            mTimer++;
        }
            gameBlast.draw(g);
            gameFuel.draw(g);
            gameStation.draw(g);
    	// The on-screen arrows appear only during live play, not behind the ready, pause or
    	// game-over images.
    	if (gamePauseB == false && gameoverB==false && gameReadyB==false) 
            {
            	drawLeftButton(g);
            drawRightButton(g);
            }
			if (gameSparkle.getSprite().isVisible()) {
				gameSparkle.draw(g);
			}
            
            drawtimeLeft(g);
            drawTotalScore(g);
            fuelBarVertical(g);
            hurdleBarVertical(g);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 0);
            g.drawString((int)score +"", ScreenW/8 + timeLeftImage.getWidth()/3, 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            // Runs every frame, even while paused; its own nextLevelB guard stops it from
            // promoting a stage twice.
            NextLevel();
            if(boolgamebegin==true && nextLevelB==false && gameoverB==false && gamePauseB==false && gameReadyB==false && gamewinB==false)
	        {
	    	gameBackground.repeat();
            gameSubmarine.repeatFrame();
            gameFuel.repeatFrame();
            checkBounds();
            checkCollision();
            AIOfGame();
            
            checkTime();
            gameOver();
            gameWin();
	        }
           
	
	    	// NextLevel sets mTimer to 1, so the level-clear image holds for 49 paints until
	    	// mTimer reaches 50.
	    	if (nextLevelB == true) {
			g.drawImage(levelClearImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			if (mTimer % 50 == 0) {
				mTimer= 0;
				// stageNo has already been raised, so entering stage 2 adds 100 seconds and
				// entering stage 3 adds 150.
				timeLeft += (stageNo * 50);
				hurdleCollision = 0;
				hurdleLife = ScreenH / 4;
				// Refills fuel to ScreenH/20, e.g. 16 when ScreenH is 320, which is twice the
				// starting ScreenH/40.
				fuelLife = ScreenH / 20;
				nextLevelB = false;

				// When an ad image is present the game hands off to the full-screen ad with
				// boolgamebegin cleared; otherwise play resumes at once.
				if(FullScreenAd.addImg!= null)
				{
					boolgamebegin = false;
					CurrentScreen=FSAScreen;
				 }
	    	else
	    	{
	    		boolgamebegin=true;
	    	}
			} else {
				mTimer++;
			}
	    }
	    	// gameOver sets mTimer to 1, so the game-over image shows for 59 paints; after that
	    	// mTimer stays 0, so exit redraws the result screen on every later paint.
	    	if (gameoverB == true) 
		    {
		    	if (mTimer%60 == 0) 
		    	{
					exit(g);
				    mTimer = 0;
				    
	            }
		    	else
		    	{
				    g.drawImage(gameOver.getImage(), getWidth()/2 - gameOver.getImage().getWidth()/2, getHeight()/2 - gameOver.getImage().getHeight()/2, 0);
					mTimer++;
		    	}
		    }  	
	    	
	    	if (gamewinB == true) 
		    {
	    		// gameWin leaves mTimer as it was, so the win image shows until mTimer next
	    		// reaches a multiple of 60, and then the result screen stays up as in the
	    		// game-over case.
	    		if (mTimer%60 == 0) 
		    	{
					exit(g);
				    mTimer = 0;
				    
	            }	
	    		else
		    	{
				    g.drawImage(gameWin.getImage(), getWidth()/2 - gameWin.getImage().getWidth()/2, getHeight()/2 - gameWin.getImage().getHeight()/2, 0);
					mTimer++;
		    	}
	        }
	    	drawAdd(g);
		 drawBack(g);
    }
    
    public void drawReady(Graphics g)
    {
        g.drawImage(imgReady, ScreenW/2, ScreenH/2, Graphics.HCENTER | Graphics.VCENTER);
    }
    
    public void drawPause(Graphics g)
    {
        g.drawImage(imgPause, ScreenW/2 - imgPause.getWidth()/2, ScreenH/2 - imgPause.getHeight()/2, 0);
    }
        
    public void drawLeftButton(Graphics g)
		    {
        g.drawImage(imgLeft, 0, mBoundDownY - imgLeft.getHeight(), 0);
		    }
    
    public void drawRightButton(Graphics g)
		    {
        g.drawImage(imgRight, ScreenW - imgRight.getWidth(), mBoundDownY - imgRight.getHeight(), 0);
    }
    
    public void drawtimeLeft(Graphics g)
    {
        g.drawImage(timeLeftImage, ScreenW/2, 50 - AdsHeightDisplacement, 0);
        g.setColor(255, 255, 0);
        g.drawString(timeLeft + "", ScreenW/2 + ScreenW/8 + timeLeftImage.getWidth()/3, 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
    }
    
    public void drawTotalScore(Graphics g)
    {
        g.drawImage(totalScoreImage, 0, 50 - AdsHeightDisplacement, 0);
    }
    
    /**
     * fuelLife grows toward ScreenH/4, and twice that equals the ScreenH/2 outline. With ScreenH
     * 320 the bar starts at 16 of 160 pixels.
     */
    public void fuelBarVertical(Graphics g)
    {
        g.setColor(255, 255, 0);
        g.fillRect((ScreenW/16) - (ScreenW/48),ScreenH/4 , ScreenW/48, fuelLife*2);
        g.setColor(255, 0,0);
        g.drawRect((ScreenW/16) - (ScreenW/48), ScreenH/4, ScreenW/48, ScreenH/2);
        g.setColor(0, 0, 0);
    }
    
    public void hurdleBarVertical(Graphics g)
    {
        g.setColor(255, 255, 0);
        // hurdleLife starts at ScreenH/4, so this bar starts full and shrinks by mDecLifeRec per
        // loss.
        g.fillRect((15 * ScreenW/16), ScreenH/4, ScreenW/48, hurdleLife*2);
        g.setColor(255, 0, 0);
        g.drawRect((15 * ScreenW/16), ScreenH/4, ScreenW/48, ScreenH/2);
        g.setColor(0, 0, 0);
    }
    
    
   
    /**
     * Runs once per live frame and is the only place mTimer advances during play. It spawns
     * hurdles, fuel and the station on frame multiples, then moves every visible item.
     */
    public void AIOfGame() {
		if (mTimer % mTimerRange == 0) {
			// Only one random slot is tried per step; if that hurdle is already falling, nothing
			// spawns this step.
			mHurdleRandomNo = mRandomVar.nextInt(mMaxHurdle);
			if (!gameHurdle[mHurdleRandomNo].getSprite().isVisible()) {
				gameHurdle[mHurdleRandomNo].getSprite().setVisible(true);
			}
		}
		// Wraps at 10000; the spawn steps in use (4, 6, 8, 50 and 400) all divide 10000, so each
		// spawn cycle stays regular across the wrap.
		if (mTimer >= 10000) {
			mTimer = 0;
		} else {
			mTimer++;
		}
		if (mTimer % 50 == 0) {
			if (gameFuel.getSprite().isVisible() == false) {
				gameFuel.getSprite().setVisible(true);

				// The x lies in [5, ScreenW - width - 5), a 5-pixel margin on each side; nextInt
				// needs ScreenW to exceed the fuel width plus 10.
				gameFuel.setPosition(
						mRandomVar.nextInt(ScreenW - gameFuel.getSprite()
								.getWidth()
								- (2 * 5))
								+ 5,mBoundUpY);
			}
		}
		//For Finale Stage
		if(stageNo == 3)
		{
			// The station, which ends the game with a win when caught, appears only in stage 3, at
			// most once every 400 frames.
			if (mTimer % 400 == 0) {
				if (gameStation.getSprite().isVisible() == false) {
					gameStation.getSprite().setVisible(true);

					gameStation.setPosition(mRandomVar.nextInt(ScreenW
							- gameStation.getSprite().getWidth() - (2 * 5)) + 5,
							mBoundUpY);
				}
			}
		}
		
		for (int i = 0; i < mMaxHurdle; i++) {
			if (gameHurdle[i].getSprite().isVisible() == true) {
				gameHurdle[i].move();
				// Hurdles are tested against the full canvas height rather than mBoundDownY, so
				// they fall behind the bottom banner before they are recycled to their slot.
				if (gameHurdle[i].getSprite().getY()
						+ gameHurdle[i].getSprite().getHeight() >= getHeight()) {
					gameHurdle[i].getSprite().setVisible(false);
					gameHurdle[i].setPosition(i);
				}
			}
		}
		if (mGameTimer % 5 == 0) {
			if (gameSparkle.getSparkleB() == true) {
				gameSparkle.sparkleEffect();
			}
		}

		if (gameFuel.getSprite().isVisible() == true) {
				gameFuel.move();
				// Fuel that falls past the lower bound uncaught costs hurdleLife, the same as a
				// hit.
				if (gameFuel.getSprite().getY() + gameFuel.getSprite().getHeight() >= mBoundDownY) {
					gameFuel.setVisibility(false);
					hurdleCollision++;
					if (hurdleLife > 0) {
						hurdleLife = hurdleLife - mDecLifeRec;
					}
				}
			}
		// A station that falls past the lower bound just disappears, with no life lost, and can
		// spawn again on a later multiple of 400.
		if (gameStation.getSprite().isVisible() == true) {
			gameStation.move();
			if (gameStation.getSprite().getY() + gameStation.getSprite().getHeight() >= mBoundDownY) {
				gameStation.setVisibility(false);
			}
		}
	}
    
    /**
     * Ignored while a sparkle is already running. The reference pixel is set to the sprite's
     * centre so the effect centres on the given point, the caught fuel's position.
     */
    public void activateSparkle(int x,int y)
    {
        if(gameSparkle.getSparkleB()==false)
        {
            	gameSparkle.setSparkleB(true);
                gameSparkle.getSprite().setVisible(true);
                gameSparkle.getSprite().defineReferencePixel(gameSparkle.getSprite().getWidth()/2, gameSparkle.getSprite().getHeight()/2);
                gameSparkle.getSprite().setRefPixelPosition(x,y);
            }
    }
    int i;
    
    
    
    /**
     * Fuel reaching ScreenH/4 clears a stage. Going to stage 2 sets mTimerRange to 8 and lowers it
     * to 6, and cuts each catch to ScreenH/100 (3 at 320). Going to stage 3 lowers the range to 4
     * and the catch value to ScreenH/140 (2 at 320). Stage 3 has no branch, so no further stage
     * follows.
     */
    public void NextLevel()
    {
        if(stageNo==1 && fuelLife>=(ScreenH/4) && nextLevelB==false)
        {
            nextLevelB=true;
            mTimer = 1;
            stageNo++;
            
            mTimerRange =8;
            mIncLifeRec=ScreenH/100;
            if(mTimerRange>2)
            {
          	  mTimerRange-=2;
            }
        }
        else if(stageNo==2 && fuelLife>=(ScreenH/4) && nextLevelB==false)
        {
            nextLevelB=true;
            mTimer = 1;
            stageNo++;
             mIncLifeRec=ScreenH/140;
             if(mTimerRange>2)
             {
           	  mTimerRange-=2;
             }
        }
    	
    }
    
    
    /**
     * With ScreenH 320, hurdleLife 80 falls by 5 per loss, so the 16th hit or missed fuel ends the
     * game.
     */
    public void gameOver()
    {
        if(hurdleLife<=0)
        {
            gameoverB=true;
            mTimer = 1;
        }
    }
    public void gameWin()
    {
        // The station must be visible, and the collision is pixel-level, so touching only
        // transparent pixels does not count.
        if(gameStation.getSprite().isVisible() && gameStation.getSprite().collidesWith(gameSubmarine.getSprite(), true))
        {
            gamewinB=true;
        }
    }
    boolean moveLeftB,moveRightB;
    /**
     * Left takes priority when both flags are set. Each frame moves by one mMovementX step and
     * only while the sprite is still inside the side bounds.
     */
    public void checkBounds()
    {
        if(moveLeftB)
        {
            if(gameSubmarine.getSprite().getX()>mBoundLeftX)
            {
                gameSubmarine.getSprite().move(-gameSubmarine.mMovementX, 0);
            }
        }
        else if(moveRightB)
        {
            if(gameSubmarine.getSprite().getX()+ gameSubmarine.getSprite().getWidth()<mBoundRightX)
            {
                gameSubmarine.getSprite().move(gameSubmarine.mMovementX, 0);
            }
        }
    }
    public void checkCollision()
    {
        for(int j=0;j<mMaxHurdle;j++)
        {
	        if(gameSubmarine.getSprite().collidesWith(gameHurdle[j].getSprite(), true))
	        {
	            gameHurdle[j].getSprite().setVisible(false);
	            // The blast is positioned before setPosition(j) moves the hurdle back to its slot,
	            // so the blast shows where the hit happened.
	            gameBlast.setPosition(gameHurdle[j].getSprite().getX(),gameHurdle[j].getSprite().getY());
	            gameBlast.getSprite().setVisible(true);
	            gameHurdle[j].setPosition(j);
	            hurdleCollision++;
	            if(hurdleLife>0)
	            {
	                hurdleLife = hurdleLife - mDecLifeRec;
	            }
	        }
                // The fuel test sits inside the hurdle loop but hides the fuel on a catch, so a
                // single catch is counted once per frame.
                if(gameFuel.getSprite().isVisible() && gameFuel.getSprite().collidesWith(gameSubmarine.getSprite(), true))
	        {
	            gameFuel.getSprite().setVisible(false);
	            activateSparkle(gameFuel.getSprite().getX(),gameFuel.getSprite().getY());
	            score = score + 5;
	            // Fuel only grows while below ScreenH/4. A catch can push it past that value, and
	            // NextLevel's >= test still treats the stage as cleared.
	            if(fuelLife<(ScreenH/4))
	            {
	                fuelLife = fuelLife + mIncLifeRec;
	            } 
	        }
        }
        // The blast stays for three collision checks, which is three live frames, before it is
        // hidden.
        if(gameBlast.getSprite().isVisible())
        {
            mBlastCounter++;
            if(mBlastCounter==3)
            {
                gameBlast.getSprite().setVisible(false);
                mBlastCounter=0;
            }
        }
    }
    
     /**
      * t counts live frames. Every 18th frame takes one second off timeLeft, and timeLeft never
      * goes below 0.
      */
     public void checkTime()
    {
    	if(t%18==0)
    	{
    		if(timeLeft>0)
    		{
    			timeLeft--;
    		}
    	}
    	if(t>=1000)
    	{
    		t=0;
    	}
    	else
    	{
    		t++;
    	}
    }
    /**
     * Images are scaled as fractions of the screen; on 240x320 the timer and score labels become
     * 32x16 and the arrows 33x37. An IOException skips the rest of this try block, leaving those
     * later images null, but the game objects still load.
     */
    public void loadImage()
    {
        try
        {
        	timeLeftImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/timer.png"), (int)(ScreenW * 0.13333333333333333), (int)(ScreenH * 0.05));
			totalScoreImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/score.png"), (int)(ScreenW * 0.13333333333333333), (int)(ScreenH * 0.05));
			levelClearImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/levelclear.png"), ScreenW, ScreenH);
        	
        	imgLeft = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/left.png"), (int)(ScreenW * 0.1375), (int)(ScreenH * 0.115625));
			imgRight = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/right.png"), (int)(ScreenW * 0.1375), (int)(ScreenH * 0.115625));
			
			imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/pause.png"), (int)(ScreenW * 0.6541666666666667), (int)(ScreenH * 0.140625));
			imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/ready.png"), (int)(ScreenW * 0.5749999999999998), (int)(ScreenH * 0.171875));
        }
        catch(IOException ex)
        {
            System.out.println("Exception loadImage--MyGameCanvas " + ex);
        }
        fsa.LoadImages(ScreenW, ScreenH);
        gameBackground.load();
        gameSubmarine.load();
        // The three calls match the three slots that mMaxHurdle allows; each hurdle gets its own
        // load argument.
        gameHurdle[0].load(1);
        gameHurdle[1].load(6);
        gameHurdle[2].load(3);
      
        gameBlast.load();
        gameFuel.load();
        
        gameStation.load();
        gameOver.load();
        gameWin.load();
        
        gameSparkle.load();
    }
    
    public void createSprite()
    {
        	gameSubmarine.createSprite();
        for(int i=0;i<mMaxHurdle;i++)
		{
			gameHurdle[i].createSprite();
		}
        	
	        gameBlast.createSprite();
	        gameFuel.createSprite();
	       
	        gameStation.createSprite();
	        gameSparkle.createSprite();
    }
    
    /**
     * The star key sets the static boolPause and stops updates, and the pound key resumes them.
     * The negative codes steer, change the selection, confirm, or return to the main menu.
     */
    public void keyPresssedMenu(int keyCode)
	{
	    switch (keyCode) {
	   
	    case Canvas.KEY_STAR:
	        boolPause = true;
	        boolgamebegin=false;
	        
	            break;
	    case Canvas.KEY_POUND:
	        boolPause = false;
	        boolgamebegin = true;
	        
	            break;
	    case -7:
			AppMidlet.StartMenuScreen();

                break;
	    case -5:
                    HandleOkKey();
	            break;            

	    case -1:
	    		HandleUp();
                        break;
                case -2:
	    	HandleDown();
	    	break;        
            		
            	case -4:
            		// The move flags stay set until keyReleasedMenu or pointerReleased clears
            		// them, so holding the key keeps the submarine moving.
            		moveRightB = true;
            	break;
            	
            case -3:
            	moveLeftB = true;
            	break;
     }
        
    }
	 /**
	  * After the key is handled, a repaint is requested.
	  */
	 protected void keyPressed(int keyCode) 
     {
         if( !screen_size) {
            return;
        }
        	
        if(CurrentScreen == GScreen)
		{
			keyPresssedMenu(keyCode);
		}
        	else
        	{
        		fsa.keyPressed(keyCode);
        	}
        	repaint();
       
    }
     
     public void keyReleasedMenu(int key)
     {
  	    switch (key)
   	    {
 
                
	        case -3:
	            moveLeftB = false;
	    	break;                
	        case -4:
	        	moveRightB = false;
	        	break;
  	        }

     }

     
     /**
      * Releases count only while boolgamebegin is true, so a release during a pause or an ad
      * highlight leaves the move flags as they were.
      */
     protected void keyReleased(int keyCode)
     {	
        if(!screen_size) 
        {
            return;
        }
        if(boolgamebegin==true)
        {
        	keyReleasedMenu(keyCode);
        }    
      }

     /**
      * With both ads on: from 1, Up goes to 0, which highlights the top ad and freezes play. From
      * 0 it wraps to 2, the bottom ad, and from 2 it returns to 1, which resumes updates and also
      * pauses the game, so OK is needed to continue.
      */
     public void HandleUp()
     {
    	selectedMenu--;
    	
    	if(selectedMenu!= MaxMenuItem)
    	{
    		boolgamebegin=false;
    	}
	    		
    				if(selectedMenu == MaxMenuItem)
    				{
    					boolgamebegin=true;
    					
    				}
    				
    	
    	if(selectedMenu < selectedMenuMinValue)
    	{
    		selectedMenu = selectedMenuMaxValue;
    	}
    	if(selectedMenu==1)
    	{
    		//pause
    		if(gamePauseB == false)
    		{
    			gamePauseB = true;
    		}
    		
    	}
    }
     /**
      * Mirrors HandleUp, wrapping from the maximum back to the minimum. Landing on the game item
      * pauses it unless the ready image is still showing.
      */
     public void HandleDown()
     {
    		selectedMenu++;
    		if(selectedMenu!= MaxMenuItem)
        	{
        		boolgamebegin=false;
        	}
    		
    		if(selectedMenu == MaxMenuItem)
    		{
    		
    			boolgamebegin=true;
    			
    		}
       	
    		if(selectedMenu > selectedMenuMaxValue)
    		{
    			selectedMenu = selectedMenuMinValue;
    		}
    		if(selectedMenu==1)
        	{
        		//pause
        		if(gamePauseB == false && gameReadyB==false)
        		{
        			gamePauseB=true;
        		}
        		
        	}
     }
     
   
     
     /**
      * Opens the highlighted ad; for any other selection it resumes play and resets the selection
      * to the game item.
      */
     public void HandleOkKey() 
     {    	
    	 if(selectedMenu == 0)
 		{
 			openTopURl();
 		}
 		else if(selectedMenu == MaxMenuItem+1)
 		{
 			openBottumURl();
 		}
 		else
 		{
	 		if(gamePauseB == true)
			{
				gamePauseB = false;
			}
	 		selectedMenu = 1;
	 		boolgamebegin =true; 
 		}
 }

    public void drawBack(Graphics g) {

               g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
        
    }

    
    
    public void drawGameover(Graphics g)
    {
       g.drawImage(this.imgovr, ScreenW/2, ScreenH/3, Graphics.HCENTER | Graphics.VCENTER);
       
    }
    
   
    
    /**
     * Draws the result screen over the whole canvas; the message depends on whether a loss or a
     * win is being shown.
     */
    public void exit(Graphics g)
    {
        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        
        
        g.drawImage(MenuCanvas.iFScreen, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        
        if(gameoverB)
        {
	        g.drawString("Your Score is: " + (int)score + "", ScreenW/2, ScreenH/2 - ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        }
        else if(gamewinB)
        {
        	 g.drawString("Congrats!  YOU WIN: " , ScreenW/2, ScreenH/2 - ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        }
            g.drawString("Press Back to Play Again", ScreenW/2, ScreenH/2 + ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        
        
    }
    /**
     * A 2-pixel green line marks the highlighted banner. The top banner uses a BOTTOM anchor at y
     * = 50 - AdsHeightDisplacement, so it sits just above that line, and the bottom banner starts
     * at ScreenH - 50 + AdsHeightDisplacement. Any drawing exception is printed and ignored.
     */
    private void drawAdd(Graphics g) 
    {
        try
        {
        	if(selectedMenu==0)
        	{
        		g.setColor(0,255,0);
            	g.fillRect(0,50 - AdsHeightDisplacement,ScreenW,2);        		
        	}
	        if(selectedMenu == MaxMenuItem+1)
	    	{
	        	g.setColor(0,255,0);
            	g.fillRect(0,ScreenH-50-2+AdsHeightDisplacement,ScreenW,2);
	    	}
        
            g.drawImage(MenuCanvas.addImg1, getWidth() / 2 - MenuCanvas.addImg1.getWidth() / 2, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            g.drawImage(MenuCanvas.addImg, getWidth() / 2 - MenuCanvas.addImg.getWidth() / 2, ScreenH-50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            
        } 
        catch (Exception e) 
        {
    			System.out.println("Exception drawAdd with GameCanvas : " + e);
    	}
    }
    
    
    
    
	/**
	 * The null check keeps each canvas to one timer: the task starts after 100 ms and repeats
	 * every 50 ms.
	 */
	public void startTimer() 
	{
	    if (timer1 == null) 
	    {
	        timer1 = new Timer();
	        timer1.schedule(new GameAnimation(this), 100, 50);
	    }
	}
    
    /**
     * The back-button corner takes priority, then the top and bottom strips, each as tall as the
     * lower banner image; any other touch steers or resumes, but only while boolgamebegin is true.
     */
    protected void pointerPressed(int x, int y)
    {
        if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight())
        {
            AppMidlet.StartMenuScreen(); 
        }
        else
		{
			if (y < MenuCanvas.addImg.getHeight()) 
			{
				openTopURl();
			}
			else if (y >= ScreenH - MenuCanvas.addImg.getHeight()) 
			{
				openBottumURl();
			}
			else
			{
				if(boolgamebegin)
				{
					calculateSelectionitem(x,y);
					return;
				}
			}
		}
    }
    /**
     * The banner tests here use the 50-pixel offsets from drawAdd. Even after a banner opens, the
     * x tests below still run. On a 240-wide screen with 33-pixel arrows, x up to 44 steers left
     * and x above 196 steers right.
     */
    void calculateSelectionitem(int x,int y)
    {
    	if (y >= ScreenH-50+AdsHeightDisplacement)
		{
    		selectedMenu=MaxMenuItem+1;
    		HandleOkKey();
		}
		else if (y < 50 - AdsHeightDisplacement) {
			//select first one
			selectedMenu = 0;
			HandleOkKey();
		} 		
		
		if (x <= imgLeft.getWidth()+ getWidth()/21) {
			moveLeftB = true;
		}
		else if (x > getWidth()-imgRight.getWidth()- getWidth()/21) {
			moveRightB = true;
		}
		else if (x > 0 && x < ScreenW && y > getHeight()/2 - imgPause.getHeight() && y < getHeight()/2 + imgPause.getHeight())
		{
			if (gamePauseB == true)
			{
				gamePauseB = false;
				
			}
			selectedMenu = 1;
			boolgamebegin =true;				
		}
    }
    protected void pointerReleased(int x, int y) 
    {
		if (screen_size) {
			if ((CurrentScreen == GScreen)
					|| (CurrentScreen == RScreen)) {
				// Lifting the finger clears both move flags, so the submarine stops.
				moveLeftB = false;
				moveRightB = false;
				if (x > ScreenW - LoadingCanvas.back.getWidth()
						&& y > ScreenH - LoadingCanvas.back.getHeight()) {

					boolgamebegin = false;
					AppMidlet.StartMenuScreen();

				}
			} else {
				fsa.pointerReleased(x, y);
			}
		}
	}

    protected void pointerDragged(int x, int y)
    {
    	// A drag steers only in running play: it neither resumes a pause nor reopens an ad.
    	if (screen_size && CurrentScreen == GScreen && boolgamebegin && !gamePauseB)
    	{
    		calculateSelectionitem(x, y);
    	}
    	    	
        repaint();
    }

    /**
     * The game is paused before the request so it is frozen when the player comes back; any
     * exception from platformRequest is ignored.
     */
    void openBottumURl()
    {
        gamePauseB = true;
        try
        {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        }
        catch (Exception ee)
        {
        }
    }

    void openTopURl()
    {
        gamePauseB = true;
        try
        {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        }
        catch (Exception ee)
        {
        }
    }

    
    
    
	Image imgReady;

	Image imgLeft;
	Image imgRight;
	Image imgPause;
	Image imgWin;

	String str_score = "";
	/**
	 * Static, so the value is shared by all canvases. It starts at 10 in setInitials and is shown
	 * truncated to an int.
	 */
	public static double score;
	public static double MAXscore = 0;

	Image timeLeftImage;
			
	Image totalScoreImage;
	Image asteroCollisionedImage;
	int timeLeft;
	boolean nextLevelB;
	boolean nextB;
	Image levelClearImage;
	/**
	 * Runs from 1 to 3: NextLevel raises it, and AIOfGame spawns the station only at 3.
	 */
	int stageNo;
	int mTimerRange;
	
	boolean bulletActivated;
	int hurdleCollision;
}
