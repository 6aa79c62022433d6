/*
 * Builds an AlertDialog that stacks a ChooserColorWheelView above a black-bordered ColorBarView
 * strip and a black-bordered preview swatch, with Cancel and OK buttons. Wheel changes reach the
 * slider through WheelColorListener, and slider changes go to a ChooserSliderColorListener. Both
 * buttons share one PickerClickListener, which also holds the caller's listener. The color field
 * starts as initialColor, and the preview shows it when the dialog is built.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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

        // Sizes scale with screen density and are truncated to whole pixels; at density 1.5 the
        // padding is 30px and the border 1px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        final int border = (int) (1 * context.getResources().getDisplayMetrics().density);

        RelativeLayout mainLay = new RelativeLayout(context);
        RelativeLayout.LayoutParams wheelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wheelParams.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density);

        wheelView.setOnColorChangedListener(new WheelColorListener(this));
        wheelView.setColor(initialColor);
        // These ids anchor the BELOW rules, with each strip placed under the view above it.
        final int wheelId = 1;
        wheelView.setId(wheelId);
        mainLay.addView(wheelView, wheelParams);


        // Each strip frame is sliderH plus two borders tall, so the 1dp padding shows the black
        // background as a frame around the child; at density 2 that is 100 + 4 = 104px.
        final int sliderH = (int) (50 * context.getResources().getDisplayMetrics().density);
        FrameLayout sliderFrame = new FrameLayout(context);
        sliderFrame.setBackgroundColor(Color.BLACK);
        sliderFrame.setPadding(border, border, border, border);
        // A separate id lets the preview's BELOW rule target the slider frame rather than the
        // wheel.
        final int sliderFrameId = wheelId + 1;
        sliderFrame.setId(sliderFrameId);
        RelativeLayout.LayoutParams sliderParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderH + border * 2);
        sliderParams.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density);
        sliderParams.addRule(RelativeLayout.BELOW, wheelId);
        mainLay.addView(sliderFrame, sliderParams);
        slider.setColor(initialColor, false);
        slider.setListener(new ChooserSliderColorListener(this));

        sliderFrame.addView(slider);

        FrameLayout previewFrame = new FrameLayout(context);
        previewFrame.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderH + border *
                2);
        previewFrame.setPadding(border, border, border, border);
        previewParams.addRule(RelativeLayout.BELOW, sliderFrameId);
        mainLay.addView(previewFrame, previewParams);

        colorPreview = new View(context);
        colorPreview.setBackgroundColor(this.color);
        previewFrame.addView(colorPreview);

        // One listener serves both buttons and tells them apart by the which argument it receives.
        PickerClickListener clickListener = new PickerClickListener(this, colorListener);
        setButton(Dialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), clickListener);
        setButton(Dialog.BUTTON_POSITIVE, context.getString(android.R.string.ok), clickListener);

        // The padding is applied on all four sides of the content view.
        setView(mainLay, padding, padding, padding, padding);
    }
}
