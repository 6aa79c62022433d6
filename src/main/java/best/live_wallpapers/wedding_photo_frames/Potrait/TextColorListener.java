/*
 * Takes the color a picker reports, stores it in the static Potrait_Second.selectedIndex and
 * applies it to the activity's textView; a null color throws on unboxing.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import best.live_wallpapers.wedding_photo_frames.OnColorChangedListener;

class TextColorListener implements OnColorChangedListener {
	final TextColorClickListener a;
	
	TextColorListener(final TextColorClickListener parent) {
		a = parent;
	}
	
	@Override
	public void onColorChanged(final Integer color) {
		Potrait_Second.selectedIndex = color.intValue();
		a.parentListener.activity.textView.setTextColor(Potrait_Second.selectedIndex);
	}
}
