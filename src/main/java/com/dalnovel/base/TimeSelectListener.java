/*
 * Handles a pick from the timer dialog by toasting the chosen label and starting the
 * keep-screen-on timer for that index. The options array must be in the same order as the switch
 * cases.
 */
package com.dalnovel.base;

import android.content.DialogInterface;
import android.widget.Toast;

class TimeSelectListener implements DialogInterface.OnClickListener {


    final TimerOptionsListener owner;
    final CharSequence[] options;

    /**
     * options is the array shown in the dialog, so index i always names the tapped label.
     */
    TimeSelectListener(TimerOptionsListener owner, CharSequence[] options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //Check which was the exact option in the list and make a toast of it
        Toast.makeText(owner.activity.getApplicationContext(), options[i],
                Toast.LENGTH_SHORT).show();

        //Each duration has one extra second added
        switch (i) {
            // Index 0 is 10 minutes: 10 × 60000 = 600000 ms, plus 1000 gives 601000; cases 1 to 4
            // follow the same rule for 20, 30, 60 and 120 minutes, and any other index only
            // toasts.
            case 0:
                owner.activity.startTimer(601000);
                break;
            case 1:
                owner.activity.startTimer(1201000);
                break;
            case 2:
                owner.activity.startTimer(1801000);
                break;
            case 3:
                owner.activity.startTimer(3601000);
                break;
            case 4:
                owner.activity.startTimer(7201000);
                break;

        }
    }
}
