/*
 * Drives the wallpaper's animation loop: each message with what 0 draws one frame through the
 * engine, and drawFrame queues the next message itself. It is created while the engine is
 * constructed, so it handles messages on that thread's looper. Other message codes are ignored.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.os.Handler;
import android.os.Message;

class EngineHandler extends Handler {

        final LoveCardsEngine engine;

        EngineHandler(LoveCardsEngine engine) {
            this.engine = engine;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    try {
                        // A NullPointerException from the first attempt leads to exactly one more
                        // call. A second failure is not caught here.
                        engine.drawFrame();
                        return;
                    } catch (NullPointerException e) {
                        // retry once
                        engine.drawFrame();
                    }
                    return;
                }
            }
        }
    }
