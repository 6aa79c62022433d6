package best.live_wallpapers.wedding_photo_frames;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Hands a wallpaper engine the surface that the system would attach, which Robolectric does not.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
    static SurfaceHolder surfaceHolder;

    @Implementation
    protected SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }
}
