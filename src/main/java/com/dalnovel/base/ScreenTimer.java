package com.dalnovel.base;

import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.Toast;

import com.dalnovel.bluelight.R;

import java.util.concurrent.TimeUnit;

/**
 * Counts down the keep-screen-on period and shows the time left as hours and minutes.
 */
public class ScreenTimer extends CountDownTimer{

    final MainActivity activity;

    public ScreenTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        //When timer ends than we remove the flag and screen turn off after normal time
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //Make toast telling the user the screen is no longer kept on
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.toast_screen_disabled), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows hours and the minutes left within the hour; for 3601000 ms it gives "01:00", and
        // seconds are dropped.
        String timerText=String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
        );
        activity.setTimerText(timerText);
    }
}
