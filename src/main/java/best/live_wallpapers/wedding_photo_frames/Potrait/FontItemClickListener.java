/*
 * Applies the font tapped in the font list dialog to the text preview, then closes that dialog.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final OpenFontDialogClickListener parent;
    final Dialog fontDialog;

    FontItemClickListener(OpenFontDialogClickListener openFontDialogClickListener, Dialog fontDialog) {
        this.parent = openFontDialogClickListener;
        this.fontDialog = fontDialog;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Two parent hops reach the activity. The position indexes fontPaths, the same array
        // OpenFontDialogClickListener gives the list adapter, so row 2 loads fontPaths[2] from the
        // app's assets. The typeface is stored in activity.fontTypeface.
        parent.parent.activity.fontTypeface = Typeface.createFromAsset(
            parent.parent.activity.getAssets(), 
            parent.parent.activity.fontPaths[position]
        );
        fontDialog.dismiss();
        parent.parent.activity.textView.setTypeface(parent.parent.activity.fontTypeface);
    }
}
