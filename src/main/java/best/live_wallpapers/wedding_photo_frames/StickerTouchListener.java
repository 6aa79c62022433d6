package best.live_wallpapers.wedding_photo_frames;

import android.content.Context;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import best.live_wallpapers.wedding_photo_frames.Potrait.Potrait_Second;

/**
 * Moves a sticker or text of the portrait editor: one finger drags it, two fingers zoom and turn
 * it, and a long press selects it and opens the editor's delete dialog. ImageTouchListener does
 * the same for the landscape editor and only opens its own dialog.
 */
public class StickerTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public static View selectedView;
    public static View currentSticker;
    private final GestureDetector gestureDetector;
    private View touchedView;
    private float startX, startY, startTranslationX, startTranslationY;
    private float startScale, startRotation;
    private AnglePointF startFingers;

    public StickerTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    /**
     * A new movable text item with the preview's text, typeface, colour and size.
     */
    public static TextView copyText(TextView preview) {
        TextView text = new TextView(preview.getContext());
        text.setText(preview.getText());
        text.setTypeface(preview.getTypeface());
        text.setTextColor(preview.getCurrentTextColor());
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, preview.getTextSize());
        return text;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        touchedView = view;
        gestureDetector.onTouchEvent(event);
        // The gesture is measured in the parent's coordinates, which do not move, zoom or turn
        // with the view.
        MotionEvent inParent = MotionEvent.obtain(event);
        inParent.transform(view.getMatrix());
        inParent.offsetLocation(view.getLeft(), view.getTop());
        switch (inParent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(view, inParent, 0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startFingers = DefaultTouchListener.fingers(inParent);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                startFingers = null;
                startDrag(view, inParent, inParent.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (startFingers != null && inParent.getPointerCount() > 1) {
                    AnglePointF now = DefaultTouchListener.fingers(inParent);
                    float scale = startScale * now.length() / startFingers.length();
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    AnglePointF before = new AnglePointF();
                    before.set(startFingers);
                    view.setRotation(startRotation + AnglePointF.angleBetween(before, now));
                } else if (startFingers == null) {
                    view.setTranslationX(startTranslationX + inParent.getX() - startX);
                    view.setTranslationY(startTranslationY + inParent.getY() - startY);
                }
                break;
        }
        inParent.recycle();
        return true;
    }

    private void startDrag(View view, MotionEvent inParent, int pointer) {
        startX = inParent.getX(pointer);
        startY = inParent.getY(pointer);
        startTranslationX = view.getTranslationX();
        startTranslationY = view.getTranslationY();
    }

    @Override
    public void onLongPress(MotionEvent event) {
        showDeleteDialog(touchedView);
    }

    /**
     * Selects the view and opens the delete dialog of the editor this listener serves.
     */
    void showDeleteDialog(View view) {
        selectedView = view;
        currentSticker = view;
        Potrait_Second.showDeleteDialog();
    }
}
