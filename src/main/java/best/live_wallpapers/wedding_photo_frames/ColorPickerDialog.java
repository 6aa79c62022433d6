package best.live_wallpapers.wedding_photo_frames;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Colour picker. The wheel feeds the brightness slider, the slider feeds the preview strip, and OK
 * passes the result to colorListener.
 */
public class ColorPickerDialog extends AlertDialog
{
    /**
     * Ids 1 and 2 are written as literals in the RIGHT_OF and BELOW rules below. They must stay 1
     * and 2.
     */
    int selectedId = 1;
    int panelId = selectedId + 1;
     final ColorListener colorListener;
    int color;
    private ColorWheelView wheelView;
    SliderView sliderView;
    View colorPreview;
    private DialogInterface.OnClickListener buttonListener = new DialogButtonListener(this);

    public ColorPickerDialog(Context context, int initialColor, ColorListener colorListener)
    {
        super(context);
        this.color = initialColor;
        this.colorListener = colorListener;
        wheelView = new ColorWheelView(context);
        sliderView = new SliderView(context);
        // p1 is 20dp of dialog padding and p2 a 1dp black border. For example, at density 2 these
        // are 40px and 2px.
        int p1 = (int) (20 * context.getResources().getDisplayMetrics().density);
        int p2 = (int) (1 * context.getResources().getDisplayMetrics().density);
        RelativeLayout mainLay = new RelativeLayout(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wheelView.setListener(new WheelHueListener(this));
        wheelView.setColor(initialColor);
        wheelView.setId(selectedId);
        mainLay.addView(wheelView, params1);
        int sliderH = (int) (50 * context.getResources().getDisplayMetrics().density);
        FrameLayout l2 = new FrameLayout(context);
        l2.setBackgroundColor(Color.BLACK);
        l2.setPadding(p2, p2, p2, p2);
        l2.setId(panelId);
        // Strip height is 50dp plus the border on both sides. At density 2 that is 100 + 2 * 2 =
        // 104px.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderH + p2 * 2);
        p.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density);
        // These left and top margins are raw pixels, unlike the dp-scaled bottom margin.
        p.leftMargin = 10;
        p.topMargin = 20;
        p.addRule(RelativeLayout.RIGHT_OF, 1);
        mainLay.addView(l2, p);
        // This runs before setListener, so it triggers no callback. With false, the initial
        // colour's brightness is used as is.
        sliderView.setColor(initialColor, false);
        sliderView.setListener(new SliderColorListener(this));
        l2.addView(sliderView);
        FrameLayout l3 = new FrameLayout(context);
        l3.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams p4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderH + p2 * 2);
        l3.setPadding(p2, p2, p2, p2);
        p4.addRule(RelativeLayout.BELOW, 2);
        p4.addRule(RelativeLayout.RIGHT_OF, 1);
        p4.leftMargin = 10;
        mainLay.addView(l3, p4);
        colorPreview = new View(context);
        colorPreview.setBackgroundColor(this.color);
        l3.addView(colorPreview);
        setButton(Dialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), buttonListener);
        setButton(Dialog.BUTTON_POSITIVE, context.getString(android.R.string.ok), buttonListener);
        setView(mainLay, p1, p1, p1, p1);
    }

}
