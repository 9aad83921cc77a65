/*
 * Shows the dialog_credit layout as the content of a dialog opened from an activity.
 */
package com.dalnovel.base.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.dalnovel.bluelight.R;

public class CreditDialog extends Dialog {

    public CreditDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_credit);
    }
}
