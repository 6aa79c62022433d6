/*
 * Normalizes both vectors in place, so the caller's points change, then returns in degrees the
 * signed angle from v1 to v2 as the difference of their atan2 headings.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.graphics.PointF;

public class AnglePointF extends PointF
{
    public static float angleBetween(AnglePointF v1, AnglePointF v2) {
        v1.normalize();
        v2.normalize();
        return (float)(180 / Math.PI * (Math.atan2(v2.y, v2.x) - Math.atan2(v1.y, v1.x)));

    }
    public void normalize() {
        float r = (float) Math.sqrt(x * x + y * y);
        x = x / r;
        y = y / r;
    }
}
