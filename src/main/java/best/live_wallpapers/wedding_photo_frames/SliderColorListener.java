/*
 * Takes each color SliderView reports, stores it as the ColorPickerDialog's color, which OK later
 * reports, and paints the preview swatch with it.
 */
package best.live_wallpapers.wedding_photo_frames;

class SliderColorListener implements  ColorListener {

    final ColorPickerDialog dialog;

    SliderColorListener(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }

    public void onColorChanged(Integer color) {
        dialog.color = color;
        dialog.colorPreview.setBackgroundColor(color);
    }
}
