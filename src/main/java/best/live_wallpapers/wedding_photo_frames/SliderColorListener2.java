package best.live_wallpapers.wedding_photo_frames;

class SliderColorListener2 implements  OnColorChangedListener {

    final ColorChooserDialog dialog;

    SliderColorListener2(ColorChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorChanged(Integer newColor) {
        dialog.color = newColor;
        dialog.colorPreview.setBackgroundColor(newColor);
    }
}
