package best.live_wallpapers.wedding_photo_frames;

import android.content.Context;
import android.view.View;

/**
 * Moves a sticker or text of the landscape editor as StickerTouchListener does; a long press
 * selects it and opens Second's delete dialog.
 */
public class ImageTouchListener extends StickerTouchListener {
    public static View selectedView;

    public ImageTouchListener(Context context) {
        super(context);
    }

    @Override
    void showDeleteDialog(View view) {
        selectedView = view;
        Second.showPreviewDialog();
    }
}
