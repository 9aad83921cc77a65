/*
 * Shows the dialog_chic layout as the content of a dialog opened from an activity.
 */
package com.dalnovel.base.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.dalnovel.bluelight.R;

public class ChicDialog extends Dialog {

    public ChicDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_chic);
    }
}
