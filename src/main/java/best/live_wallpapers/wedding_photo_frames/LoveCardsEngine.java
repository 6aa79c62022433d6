/*
 * Runs a live wallpaper that draws a background image and three lists of falling sprites in a
 * handler-driven loop. onCreate decodes the sprite bitmaps and reads preferences. onSurfaceCreated
 * measures the canvas and posts the first message. Each EngineHandler message then calls
 * drawFrame, which adds sprites, draws one frame and posts the next message after fallingSpeed
 * milliseconds. The background bitmap lives on the service and is shared with it. Preference
 * changes update the speed, count or sprite image while running. onSurfaceDestroyed stops the
 * loop, and onDestroy stops it and recycles the sprite bitmaps.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import best.live_wallpapers.wedding_photo_frames.wallpaper.BubbleSprite;
import best.live_wallpapers.wedding_photo_frames.wallpaper.CardSprite;
import best.live_wallpapers.wedding_photo_frames.wallpaper.FlowerSprite;

import java.util.ArrayList;
import java.util.Random;

class LoveCardsEngine extends WallpaperService.Engine implements
        SharedPreferences.OnSharedPreferenceChangeListener, GestureDetector.OnGestureListener {

       
    /**
     * Owns the shared previewBitmap and its own screenWidth and screenHeight, which
     * scaleBackground uses instead of the engine's canvas size.
     */
    final   LoveProposeCards_Live_service service;
    /**
     * Every message with what 0 makes it call drawFrame. Removing message 0 is how the loop is
     * stopped.
     */
    private final Handler handler = new EngineHandler(this);
    /**
     * bubbleNumber caps how many sprites of each list are drawn. fallingSpeed is the delay in
     * milliseconds before the next frame, so a larger value means slower motion. frameCounter
     * controls how often sprites are added.
     */
    private int screenWidth, screenHeight, bubbleNumber, frameCounter, fallingSpeed;
    private Bitmap bitmap1, bitmap3, bitmap4, bitmap5, bitmap6, bitmap7, bitmap10, bitmap11;
    private Paint paint;
    private GestureDetector gestureDetector;
    /**
     * Raw lists: items are cast back to BubbleSprite, FlowerSprite or CardSprite when drawn.
     */
    private ArrayList bubbles, cards, flowers;
    /**
     * Preference value "0" to "3" that picks which sprite bitmap new sprites use.
     */
    private String defaultColor;
    private Random random;
    /**
     * The launcher's horizontal scroll position from onOffsetsChanged, used to pan a wide
     * background.
     */
    float offset;

    LoveCardsEngine(LoveProposeCards_Live_service liveService) {
        // Engine is an inner class of WallpaperService, so its superclass constructor needs the
        // outer service instance.
        liveService.super();
        service = liveService;
    }

    /**
     * A portrait image is scaled to the screen size. Any other image is scaled to twice the screen
     * width so it can pan across home screens. For example, on a 1080 × 1920 screen a landscape
     * image becomes 2160 × 1920.
     */
    private void scaleBackground() {
        if (service.previewBitmap.getWidth() < service.previewBitmap.getHeight())
            service.previewBitmap = Bitmap.createScaledBitmap(service.previewBitmap, service.screenWidth, service.screenHeight, true); else
            service.previewBitmap = Bitmap.createScaledBitmap(service.previewBitmap, service.screenWidth * 2, service.screenHeight, true);
    }

    /**
     * The check matches scaleBackground's. For a wide image, the canvas is cleared to black and
     * then shifted left by screenWidth × offset. An offset of 0.5 on a 1080 px screen shifts it
     * 540 px, the middle of the doubled width. save and restore keep the translation from
     * affecting the sprites.
     */
    private void drawBackground(Canvas canvas) {
        if (service.previewBitmap.getWidth() < service.previewBitmap.getHeight()) {
            canvas.drawBitmap(service.previewBitmap, 0, 0, paint);
        } else {
            canvas.drawRGB(0, 0, 0);
            canvas.save();
            canvas.translate(-service.screenWidth * offset, 0);
            canvas.drawBitmap(service.previewBitmap, 0, 0, null);
            canvas.restore();
        }
    }

    final void drawFrame() {
        // The counter wraps at 10000 so the modulo tests keep cycling. Because it starts at -1,
        // the first frame is number 0, which adds a sprite.
        frameCounter++;
        if (frameCounter >= 10000) {
            frameCounter = 0;
        }
        int i;
        // Every fifth frame each list gains one sprite until it holds 101.
        if ((frameCounter % 5 == 0) && (bubbles.size() < 101)) {
            Bitmap bmp = bitmap3;

            // "0", "1" and "2" use fixed images, and "3" picks one of six at random for each
            // sprite. Any other value keeps bitmap3.
            if (defaultColor.equals("0"))
            {
                bmp=bitmap3;
            } else if (defaultColor.equals("1"))
            {
                bmp = bitmap1;
            }else  if (defaultColor.equals("2"))
            {
                bmp = bitmap11;
            }else if (defaultColor.equals("3"))
            {
                switch (this.random.nextInt(6) + 1) {
                    case 1:
                        bmp = bitmap5;
                        break;
                    case 2:
                        bmp = bitmap6;
                        break;
                    case 3:
                        bmp = bitmap7;
                        break;
                    case 4:
                        bmp = bitmap4;
                        break;
                    case 5:
                        bmp = bitmap11;
                        break;
                    case 6:
                        bmp = bitmap1;
                        break;
                    default:
                        bmp = bitmap10;
                        break;
                }
            }
            // The sprite constructors take height before width.
            BubbleSprite bubble = new BubbleSprite(bmp, screenHeight, screenWidth);
            bubbles.add(bubble);
        }
        if ((frameCounter % 5 == 0) && (flowers.size() < 101)) {

            Bitmap bmp = bitmap3;

            if (defaultColor.equals("0"))
            {
                bmp=bitmap3;
            } else if (defaultColor.equals("1"))
            {
                bmp = bitmap1;
            }else  if (defaultColor.equals("2"))
            {
                bmp = bitmap11;
            }else if (defaultColor.equals("3"))
            {
                switch (this.random.nextInt(6) + 1) {
                    case 1:
                        bmp = bitmap5;
                        break;
                    case 2:
                        bmp = bitmap6;
                        break;
                    case 3:
                        bmp = bitmap7;
                        break;
                    case 4:
                        bmp = bitmap4;
                        break;
                    case 5:
                        bmp = bitmap11;
                        break;
                    case 6:
                        bmp = bitmap1;
                        break;
                    default:
                        bmp = bitmap10;
                        break;
                }
            }
            FlowerSprite blossomSprite = new FlowerSprite(bmp, screenHeight, screenWidth);
            flowers.add(blossomSprite);
        }
        if ((frameCounter % 5 == 0) && (cards.size() < 101)) {

            Bitmap bmp = bitmap3;

            if (defaultColor.equals("0"))
            {
                bmp=bitmap3;
            } else if (defaultColor.equals("1"))
            {
                bmp = bitmap1;
            }else  if (defaultColor.equals("2"))
            {
                bmp = bitmap11;
            }else if (defaultColor.equals("3"))
            {
                switch (this.random.nextInt(6) + 1) {
                    case 1:
                        bmp = bitmap5;
                        break;
                    case 2:
                        bmp = bitmap6;
                        break;
                    case 3:
                        bmp = bitmap7;
                        break;
                    case 4:
                        bmp = bitmap4;
                        break;
                    case 5:
                        bmp = bitmap11;
                        break;
                    case 6:
                        bmp = bitmap1;
                        break;
                    default:
                        bmp = bitmap10;
                        break;
                }
            }
            CardSprite card = new CardSprite(bmp, screenHeight, screenWidth);
            cards.add(card);
        }
        // Any exception aborts the frame and skips queuing the next message, which halts the loop
        // until onSurfaceCreated posts again. For example, this happens if lockCanvas returns null
        // because the surface is gone.
        try {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            drawBackground(canvas);
            // Only the first bubbleNumber sprites of each list are updated and drawn. With the
            // default of 30, the lists keep filling up to 101 but entries past index 29 stay idle.
            int j = Math.min(bubbleNumber, bubbles.size());
            for (i = 0; i < j; i++) {
                BubbleSprite bubble = (BubbleSprite) this.bubbles.get(i);
                bubble.update();
                bubble.draw(canvas);
            }
            int k = Math.min(bubbleNumber, this.flowers.size());
            for (i = 0; i < k; i++) {
                FlowerSprite flowerSprite = (FlowerSprite) this.flowers.get(i);
                flowerSprite.update();
                flowerSprite.draw(canvas);
            }
            k = Math.min(bubbleNumber, this.cards.size());
            for (i = 0; i < k; i++) {
                CardSprite card = (CardSprite) this.cards.get(i);
                card.update();
                card.draw(canvas);
            }
            holder.unlockCanvasAndPost(canvas);
            // The next frame is queued only after this one is posted, so frames never overlap. The
            // real interval is fallingSpeed plus drawing time.
            handler.sendEmptyMessageDelayed(0, fallingSpeed);
        } catch (Exception exception2) {
        }
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        this.random = new Random();
        this.bubbles = new ArrayList();
        this.cards = new ArrayList();
        this.flowers = new ArrayList();
        // Falls back to a bundled image only when the service has not already supplied a
        // background.
        if (this.service.previewBitmap == null) {
            this.service.previewBitmap = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.flower_1);
        }
        this.bitmap1 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s1);
        this.bitmap3 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s3);
        this.bitmap4 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s4);
        this.bitmap5 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s5);
        this.bitmap6 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s6);
        this.bitmap7 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s7);
        this.bitmap10 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s10);
        this.bitmap11 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s11);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // Makes the first drawFrame call see 0 and add sprites at once.
        this.frameCounter = -1;
        this.gestureDetector = new GestureDetector(this);
        // Registered here and unregistered in onDestroy, so changes made while the wallpaper runs
        // reach onSharedPreferenceChanged.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
        prefs.registerOnSharedPreferenceChangeListener(this);
        String fallingSpeedPref = prefs.getString("bubble_falling_speed", "30");
        String bubbleNumberPref = prefs.getString("bubble_number", "30");
        this.defaultColor = prefs.getString("default_color", "0");

        // Preferences are stored as strings, and a non-numeric value throws NumberFormatException
        // here.
        fallingSpeed = Integer.parseInt(fallingSpeedPref);
        bubbleNumber = Integer.parseInt(bubbleNumberPref);
    }

    @Override
    public void onDestroy() {
        // Drops any queued frame so drawFrame does not run after the engine is torn down.
        handler.removeMessages(0);
        PreferenceManager.getDefaultSharedPreferences(service)
                .unregisterOnSharedPreferenceChangeListener(this);

        // The sprite bitmaps are decoded only in onCreate, and sprites keep drawing them across a
        // new surface, so they are recycled, and their fields cleared, only here.
        if (bitmap1 != null) {
            bitmap1.recycle();
            bitmap1 = null;
        }

        if (bitmap3 != null) {
            bitmap3.recycle();
            bitmap3 = null;
        }

        if (bitmap4 != null) {
            bitmap4.recycle();
            bitmap4 = null;
        }

        if (bitmap5 != null) {
            bitmap5.recycle();
            bitmap5 = null;
        }

        if (bitmap6 != null) {
            bitmap6.recycle();
            bitmap6 = null;
        }

        if (bitmap7 != null) {
            bitmap7.recycle();
            bitmap7 = null;
        }

        if (bitmap10 != null) {
            bitmap10.recycle();
            bitmap10 = null;
        }
        if (bitmap11 != null) {
            bitmap11.recycle();
            bitmap11 = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Returning true from onDown lets the GestureDetector keep tracking the gesture. The other
        // gesture callbacks do nothing.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                                  float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        // Only the horizontal offset is kept. It takes effect on the next frame through
        // drawBackground.
        offset = xOffset;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // A speed change takes effect when the next frame is scheduled. Existing sprites are kept.
        if (key.equals("bubble_falling_speed")) {
            String fallingSpeedPref = sharedPreferences.getString(key, "30");
            fallingSpeed = Integer.parseInt(fallingSpeedPref);
            return;
        }
        if (key.equals("bubble_number")) {
            String bubbleNumberPref = sharedPreferences.getString(key, "30");
            // Clearing all three lists lets sprites refill from empty under the new count.
            flowers.removeAll(flowers);
            bubbles.removeAll(bubbles);
            cards.removeAll(cards);
            bubbleNumber = Integer.parseInt(bubbleNumberPref);
            return;
        }
        if (key.equals("default_color")) {

            this.defaultColor = sharedPreferences.getString(key, "0");
            // Existing sprites keep their bitmap, so the lists are cleared to make every new
            // sprite use the new image.
            flowers.removeAll(flowers);
            bubbles.removeAll(bubbles);
            cards.removeAll(cards);
            return;
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // Rescales the shared background from its current bitmap using the service's screen size.
        scaleBackground();
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        try {
            // Locks the canvas once, only to learn the surface size that sprites are spawned with.
            // Then it starts the loop. If this throws, the loop is never started.
            Canvas canvas = holder.lockCanvas();
            screenHeight = canvas.getHeight();
            screenWidth = canvas.getWidth();
            scaleBackground();
            holder.unlockCanvasAndPost(canvas);
            handler.sendEmptyMessage(0);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The loop stops until onSurfaceCreated posts again.
        handler.removeMessages(0);
        super.onSurfaceDestroyed(surfaceHolder);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Touches are forwarded to the GestureDetector, whose callbacks in this class take no
        // action.
        gestureDetector.onTouchEvent(event);
    }
}
