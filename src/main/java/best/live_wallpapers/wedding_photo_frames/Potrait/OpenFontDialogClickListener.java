/*
 * Opens a bottom-anchored, untitled list dialog of the activity's fontPaths, reached from the text
 * dialog's font button. The dialog is built on each click and handed, along with this listener, to
 * FontItemClickListener. That listener reaches the activity through parent.parent and dismisses
 * this same dialog after applying the font.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import best.live_wallpapers.wedding_photo_frames.R;

class OpenFontDialogClickListener implements View.OnClickListener {
    final OpenTextDialogClickListener parent;

    OpenFontDialogClickListener(OpenTextDialogClickListener openTextDialogClickListener) {
        this.parent = openTextDialogClickListener;
    }

    @Override
    public void onClick(View view) {
        Dialog fontDialog = new Dialog(parent.activity);
        // Window features must be requested before setContentView.
        fontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        LayoutInflater inflater = (LayoutInflater) parent.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fontDialog.setContentView(inflater.inflate(R.layout.listalert, null));
        
        android.view.WindowManager.LayoutParams layoutParams = fontDialog.getWindow().getAttributes();
        layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        fontDialog.getWindow().setGravity(Gravity.BOTTOM);
        
        // dialoglist belongs to the inflated listalert layout, so it can be found only after
        // setContentView.
        ListView fontList = (ListView) fontDialog.findViewById(R.id.dialoglist);
        // The same fontPaths array backs the rows, so list positions match the indexes
        // FontItemClickListener reads.
        FontListAdapter adapter = new FontListAdapter(
            parent.activity, 
            parent.activity, 
            R.layout.listtext, 
            parent.activity.fontPaths
        );
        fontList.setAdapter(adapter);
        
        fontList.setOnItemClickListener(new FontItemClickListener(OpenFontDialogClickListener.this, fontDialog));
        
        fontDialog.show();
    }
}
