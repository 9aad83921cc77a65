package com.dalnovel.base;

import android.widget.SeekBar;

class BrightnessListener implements SeekBar.OnSeekBarChangeListener {

    final MainActivity activity;

    BrightnessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shifts progress up by one so it is never zero; 0 to 29 becomes 1 to 30.
        progress++;
        //Set the background to the new brightness
        activity.updateBackground(progress);
        //Set the brightness of the window to the correct value that based on the user input
        float brightness = (float) (progress / 30.0);
        activity.setBrightness(brightness);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
