/*
 * Builds an AlertDialog with a ColorWheelView on the left and, to its right, a black-bordered
 * SliderView strip over a black-bordered preview swatch. A wheel touch reaches WheelHueListener,
 * which passes the color into sliderView while keeping the slider's brightness. sliderView then
 * reports the combined color to SliderColorListener, which stores it in color and repaints
 * colorPreview. Cancel and OK share DialogButtonListener, and OK hands color to colorListener.
 */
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

public class ColorPickerDialog extends AlertDialog
{
    /**
     * The ids that the RIGHT_OF and BELOW rules below anchor to.
     */
    int wheelId = 1;
    int sliderFrameId = wheelId + 1;
     /**
      * Final and set once in the constructor; DialogButtonListener reads it through the dialog
      * only when a button is clicked.
      */
     final ColorListener colorListener;
    int color;
    private ColorWheelView wheelView;
    SliderView sliderView;
    View colorPreview;
    /**
     * Built in a field initializer, so it exists before the constructor sets colorListener; it
     * keeps a reference to this dialog and reads that field later, at click time.
     */
    private DialogInterface.OnClickListener buttonListener = new DialogButtonListener(this);

    public ColorPickerDialog(Context context, int initialColor, ColorListener colorListener)
    {
        super(context);
        this.color = initialColor;
        this.colorListener = colorListener;
        wheelView = new ColorWheelView(context);
        sliderView = new SliderView(context);
        // 20dp of dialog padding and a 1dp black border. For example, at density 2 these are 40px
        // and 2px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        int border = (int) (1 * context.getResources().getDisplayMetrics().density);
        RelativeLayout mainLay = new RelativeLayout(context);
        // Although the params ask for MATCH_PARENT, ColorWheelView measures itself as a square of
        // the smaller given size.
        RelativeLayout.LayoutParams wheelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wheelView.setListener(new WheelHueListener(this));
        wheelView.setColor(initialColor);
        wheelView.setId(wheelId);
        mainLay.addView(wheelView, wheelParams);
        int sliderH = (int) (50 * context.getResources().getDisplayMetrics().density);
        FrameLayout sliderFrame = new FrameLayout(context);
        sliderFrame.setBackgroundColor(Color.BLACK);
        sliderFrame.setPadding(border, border, border, border);
        sliderFrame.setId(sliderFrameId);
        RelativeLayout.LayoutParams sliderParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderH + border * 2);
        sliderParams.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density);
        // These two margins are raw pixels, unlike the density-scaled bottom margin above.
        sliderParams.leftMargin = 10;
        sliderParams.topMargin = 20;
        sliderParams.addRule(RelativeLayout.RIGHT_OF, wheelId);
        mainLay.addView(sliderFrame, sliderParams);
        // The listener is attached only on the next line, so this setColor reports to no one and
        // color keeps the initialColor set earlier.
        sliderView.setColor(initialColor, false);
        sliderView.setListener(new SliderColorListener(this));
        sliderFrame.addView(sliderView);
        FrameLayout previewFrame = new FrameLayout(context);
        previewFrame.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderH + border * 2);
        previewFrame.setPadding(border, border, border, border);
        previewParams.addRule(RelativeLayout.BELOW, sliderFrameId);
        // RIGHT_OF as well as BELOW keeps the preview in the same column as the slider frame, to
        // the right of the wheel.
        previewParams.addRule(RelativeLayout.RIGHT_OF, wheelId);
        previewParams.leftMargin = 10;
        mainLay.addView(previewFrame, previewParams);
        colorPreview = new View(context);
        colorPreview.setBackgroundColor(this.color);
        previewFrame.addView(colorPreview);
        setButton(Dialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), buttonListener);
        setButton(Dialog.BUTTON_POSITIVE, context.getString(android.R.string.ok), buttonListener);
        setView(mainLay, padding, padding, padding, padding);
    }

}
