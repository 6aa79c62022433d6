/*
 * Passes each wheel color to the dialog's sliderView with keepValue true, so the slider takes the
 * new hue and saturation but keeps its brightness.
 */
package best.live_wallpapers.wedding_photo_frames;

class WheelHueListener implements ColorListener
{

    final ColorPickerDialog dialog;

    WheelHueListener(ColorPickerDialog dialog)
    {
        this.dialog = dialog;
    }


    @Override
    public void onColorChanged(Integer color) {
        dialog.sliderView.setColor(color, true);
    }
}
