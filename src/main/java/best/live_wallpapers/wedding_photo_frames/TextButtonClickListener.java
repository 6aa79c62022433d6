/*
 * Builds a new add-text dialog on every click of the text button and wires its controls to fields
 * of the Second activity. textView holds the preview and textInput the input, so both always point
 * at the newest dialog's views. The font list and the colour picker change only the preview. OK
 * copies the preview's text, typeface, colour and pixel size into a new TextView, so the preview
 * itself never leaves the dialog.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Opens the add-text dialog of the landscape editor. The preview follows the input; the font list
 * and ColorPickerDialog restyle the preview; OK adds a copy of the preview to totalLayout as a
 * movable item, and cancel closes the dialog.
 */
class TextButtonClickListener implements View.OnClickListener {
    final Second activity;

    TextButtonClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(activity);
        // FEATURE_NO_TITLE is requested before setContentView, as the window requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.addtext_dilouge);
        // These activity fields are overwritten on every click, so each listener below works on
        // the dialog that was opened last.
        activity.textView = (TextView) dialog.findViewById(R.id.textpreview);
        activity.textInput = (EditText) dialog.findViewById(R.id.name);
        activity.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit copies the whole current input to the preview, so the preview mirrors
                // the field, even when it is empty.
                activity.textView.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.findViewById(R.id.fonts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontList();
            }
        });
        dialog.findViewById(R.id.color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the preview's current colour, and each colour chosen goes
                // straight to the preview.
                new ColorPickerDialog(activity, activity.textView.getCurrentTextColor(), new ColorListener() {
                    @Override
                    public void onColorChanged(Integer color) {
                        activity.textView.setTextColor(color);
                    }
                }).show();
            }
        });
        dialog.findViewById(R.id.dialogButtonOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check is made on the input, so an empty input still adds an item with empty
                // text.
                TextView text = StickerTouchListener.copyText(activity.textView);
                Second.totalLayout.addView(text);
                // The landscape editor's listener makes the new item movable; it is built from the
                // application context.
                text.setOnTouchListener(new ImageTouchListener(activity.getApplicationContext()));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Lists the fonts at the bottom of the screen; the row picked becomes the preview's typeface.
     */
    void showFontList() {
        final Dialog fontDialog = new Dialog(activity);
        fontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fontDialog.setContentView(R.layout.listalert);
        // The window's attributes are changed so it fills the screen width; with BOTTOM gravity
        // the list sits along the bottom edge.
        fontDialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        fontDialog.getWindow().setGravity(Gravity.BOTTOM);
        ListView fontList = (ListView) fontDialog.findViewById(R.id.dialoglist);
        // Rows come from activity.fontPaths, and a row's position indexes that same array below,
        // so the list and the array stay in the same order.
        fontList.setAdapter(new FontListAdapter(activity, activity, R.layout.listtext, activity.fontPaths));
        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The font is loaded from the asset path at the tapped position and also kept in
                // activity.typeface.
                activity.typeface = Typeface.createFromAsset(activity.getAssets(), activity.fontPaths[position]);
                activity.textView.setTypeface(activity.typeface);
                // Only the font list closes; the add-text dialog stays open.
                fontDialog.dismiss();
            }
        });
        fontDialog.show();
    }
}
