/*
 * Opens a list dialog of five keep-screen-on durations when its button is clicked;
 * TimeSelectListener receives the chosen index and maps it to a duration.
 */
package com.dalnovel.base;

import android.app.AlertDialog;
import android.view.View;

import com.dalnovel.bluelight.R;

class TimerOptionsListener implements View.OnClickListener {

    final MainActivity activity;

    TimerOptionsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Order must match TimeSelectListener's cases 0 to 4; labels are rebuilt from string
        // resources on every click.
        final CharSequence[] timeOptions = {
                "10 " + activity.getString(R.string.minutes),
                "20 " + activity.getString(R.string.minutes),
                "30 " + activity.getString(R.string.minutes),
                "1 " + activity.getString(R.string.hour),
                "2 " + activity.getString(R.string.hours)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.time_option));
        // The same array goes to the dialog and the listener, so the toast repeats exactly the
        // tapped label.
        builder.setItems(timeOptions, new TimeSelectListener(this, timeOptions));
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
}
