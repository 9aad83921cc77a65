/*
 * Toggles the on-screen controls on taps on the main view, with the activity's controlsHidden flag
 * as shared state. The slider is hidden and its flag cleared on every tap, first, so
 * SeekBarToggleListener's next click shows it again. Showing the controls may also show an
 * interstitial if one has loaded.
 */
package com.dalnovel.base;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.SeekBar;

class ControlsToggleListener implements View.OnClickListener {

    final MainActivity activity;
    final SeekBar seekBar;
    final FloatingActionButton fab1;
    final FloatingActionButton fab2;

    ControlsToggleListener(MainActivity activity, SeekBar seekBar, FloatingActionButton fab1, FloatingActionButton fab2) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.fab1 = fab1;
        this.fab2 = fab2;
    }

    @Override
    public void onClick(View v) {
        //Hide the slider on every tap
        seekBar.setVisibility(View.INVISIBLE);
        // Without this reset, the next fab2 click would hide an already hidden slider instead of
        // showing it.
        activity.seekBarVisible = false;
        if (!activity.controlsHidden) {
            activity.controlsHidden = true;
            ViewVisibility.hideButtons(fab1, fab2, seekBar);


        } else {
            activity.controlsHidden = false;
            ViewVisibility.showButtons(fab1, fab2);
            //random number from 1 to 100, 1 in 3 chance
            if (activity.interstitialAd.isLoaded() && ViewVisibility.randomInt(1, 100) <= 100 / 3) {
                // 100 / 3 is integer division giving 33, so 33 of the 100 possible values pass, a
                // 33% chance.
                activity.interstitialAd.show();
            }
        }
    }
}
