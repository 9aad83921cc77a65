package com.dalnovel.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalnovel.bluelight.R;

/**
 * Asks the user to rate the app: Rate opens this app's store page, Later only closes the dialog.
 */
public class RateDialog extends Dialog implements View.OnClickListener {

    public RateDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_rate);
        findViewById(R.id.rate_now).setOnClickListener(this);
        findViewById(R.id.later).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other view, Later included, only reaches dismiss below.
        if (view.getId() == R.id.rate_now) {
            // The package name is read at run time, so the link follows the installed application
            // id.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
        }
        // Runs for both buttons, after the store page is started.
        dismiss();
    }
}
