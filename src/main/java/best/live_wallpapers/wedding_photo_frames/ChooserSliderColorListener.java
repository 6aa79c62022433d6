/*
 * Copies every color the chooser reports into ColorChooserDialog's color field and paints that
 * dialog's preview background with it.
 */
package best.live_wallpapers.wedding_photo_frames;

class ChooserSliderColorListener implements  OnColorChangedListener {

    final ColorChooserDialog dialog;

    ChooserSliderColorListener(ColorChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorChanged(Integer newColor) {
        dialog.color = newColor;
        dialog.colorPreview.setBackgroundColor(newColor);
    }
}
