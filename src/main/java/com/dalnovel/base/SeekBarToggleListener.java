/*
 * Flips the brightness slider between visible and invisible on each click, keeping
 * activity.seekBarVisible in step; ControlsToggleListener also clears that flag when it hides the
 * slider.
 */
package com.dalnovel.base;

import android.view.View;
import android.widget.SeekBar;

class SeekBarToggleListener implements View.OnClickListener {

    final MainActivity activity;
    final SeekBar seekBar;
    SeekBarToggleListener(MainActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        if (!activity.seekBarVisible) {
            seekBar.setVisibility(View.VISIBLE);
            activity.seekBarVisible = true;
        } else {
            seekBar.setVisibility(View.INVISIBLE);
            activity.seekBarVisible = false;
        }
    }
}
