/*
 * Passes each color from the wheel to the dialog's slider through setColor with keepValue true.
 */
package best.live_wallpapers.wedding_photo_frames;

class WheelColorListener implements OnColorChangedListener {


    final ColorChooserDialog dialog;

    WheelColorListener(ColorChooserDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onColorChanged(Integer color) {
        dialog.slider.setColor(color, true);
    }
}
