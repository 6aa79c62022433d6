package best.live_wallpapers.wedding_photo_frames;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Vertical variant of the picker: wheelView, then the slider strip below it, then the preview
 * below that.
 */
public class ColorChooserDialog extends AlertDialog
{
    ColorBarView slider;
    View colorPreview;
    int color;

    public ColorChooserDialog(Context context, int initialColor, OnColorChangedListener colorListener)
    {
        super(context);

        this.color = initialColor;

        ChooserColorWheelView wheelView = new ChooserColorWheelView(context);
        slider = new ColorBarView(context);

        int p1 = (int) (20 * context.getResources().getDisplayMetrics().density);
        final int p2 = (int) (1 * context.getResources().getDisplayMetrics().density);

        RelativeLayout mainLay = new RelativeLayout(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density);

        wheelView.setOnColorChangedListener(new WheelColorListener(this));
        wheelView.setColor(initialColor);
        // Ids 1 and 2 anchor the BELOW rules, with each strip placed under the view above it.
        final int selectedId = 1;
        wheelView.setId(selectedId);
        mainLay.addView(wheelView, params1);


        // Strips are 50dp plus a 1dp black border on each side. At density 2 that is 100 + 4 =
        // 104px.
        final int sliderH = (int) (50 * context.getResources().getDisplayMetrics().density);
        FrameLayout l2 = new FrameLayout(context);
        l2.setBackgroundColor(Color.BLACK);
        l2.setPadding(p2, p2, p2, p2);
        final int panelId = selectedId + 1;
        l2.setId(panelId);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderH + p2 * 2);
        p.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density);
        p.addRule(RelativeLayout.BELOW, selectedId);
        mainLay.addView(l2, p);
        slider.setColor(initialColor, false);
        slider.setListener(new ChooserSliderColorListener(this));

        l2.addView(slider);

        FrameLayout l3 = new FrameLayout(context);
        l3.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams p4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderH + p2 *
                2);
        l3.setPadding(p2, p2, p2, p2);
        p4.addRule(RelativeLayout.BELOW, panelId);
        mainLay.addView(l3, p4);

        colorPreview = new View(context);
        // The preview is painted from this.color directly, so it shows the initial colour before
        // any slider callback.
        colorPreview.setBackgroundColor(this.color);
        l3.addView(colorPreview);

        // A single PickerClickListener serves both buttons and holds the caller's colorListener.
        PickerClickListener clickListener = new PickerClickListener(this, colorListener);
        setButton(Dialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), clickListener);
        setButton(Dialog.BUTTON_POSITIVE, context.getString(android.R.string.ok), clickListener);

        setView(mainLay, p1, p1, p1, p1);
    }
}
