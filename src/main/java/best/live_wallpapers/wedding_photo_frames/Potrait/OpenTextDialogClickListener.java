/*
 * Opens the add-text dialog and wires its controls. The preview TextView and the EditText are
 * stored on the activity. Each button listener receives this object, so chains such as
 * OpenFontDialogClickListener to FontItemClickListener reach the activity through parent fields.
 * The OK and cancel listeners also receive the dialog itself.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import best.live_wallpapers.wedding_photo_frames.R;

class OpenTextDialogClickListener implements View.OnClickListener {
    final Potrait_Second activity;

    OpenTextDialogClickListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        // This request has to come before setContentView below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.addtext_dilouge);
        dialog.setTitle("Enter Your Text");
        // Overwritten on every opening, so the activity always points at the preview in the newest
        // dialog, the view the font listener restyles.
        activity.textView = (TextView) dialog.findViewById(R.id.textpreview);
        ImageView okButton = (ImageView) dialog.findViewById(R.id.dialogButtonOK);
        ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cancle);
        ImageView colorButton = (ImageView) dialog.findViewById(R.id.color);
        ImageView fontButton = (ImageView) dialog.findViewById(R.id.fonts);
        // Also replaced on each opening; the text watcher is attached to this new input.
        activity.textInput = (EditText) dialog.findViewById(R.id.name);
        activity.textInput.addTextChangedListener(new TextChangeListener(OpenTextDialogClickListener.this));
        fontButton.setOnClickListener(new OpenFontDialogClickListener(OpenTextDialogClickListener.this));
        okButton.setOnClickListener(new TextOkClickListener(OpenTextDialogClickListener.this, dialog));
        cancelButton.setOnClickListener(new TextCancelClickListener(OpenTextDialogClickListener.this, dialog));
        colorButton.setOnClickListener(new TextColorClickListener(OpenTextDialogClickListener.this));
        dialog.show();
    }
}
