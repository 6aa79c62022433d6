package best.live_wallpapers.wedding_photo_frames.Potrait;

import best.live_wallpapers.wedding_photo_frames.OnColorSelectedListener;

/**
 * Applies a picked color to the editor's text view and stores it in the static selectedIndex.
 */
class TextColorListener implements OnColorSelectedListener {
	final ColorButtonListener a;
	
	TextColorListener(final ColorButtonListener parent) {
		a = parent;
	}
	
	@Override
	public void onColorSelected(final Integer color) {
		Potrait_Second.selectedIndex = color.intValue();
		a.parentListener.activity.textView.setTextColor(Potrait_Second.selectedIndex);
	}
}
