/*
 * Opens the timer dialog from fab1, picks an entry and advances the main looper's clock to check
 * the toast, the hours:minutes countdown text and FLAG_KEEP_SCREEN_ON over a countdown. Because
 * the time only moves when the test advances it, the expected minute values are exact.
 */
package com.dalnovel.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalnovel.bluelight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    final TextView timerView = activity.findViewById(R.id.timerTextView);

    /**
     * Clicks an item by index in the latest alert dialog, then idles the looper so work posted by
     * the click runs before any assertion.
     */
    void choose(int item) {
        activity.findViewById(R.id.fab1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the looper clock by the given minutes and runs each delayed message that falls due
     * within that span.
     */
    void wait(int minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    boolean keptOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void chosenTimeKeepsTheScreenOnThenLetsItGo() {
        // Clearing the flag first means a later true can only come from the choice.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        choose(3);
        assertEquals("1 hour", ShadowToast.getTextOfLatestToast());
        assertEquals(true, keptOn());
        assertEquals("01:00", timerView.getText().toString());
        wait(15);
        assertEquals("00:45", timerView.getText().toString());
        // After 15 + 46 = 61 minutes the one-hour countdown has ended, so the flag is expected to
        // be cleared.
        wait(46);
        assertEquals(false, keptOn());
        assertEquals(activity.getString(R.string.toast_screen_disabled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogListsTheTimesAndShowsHoursAndMinutes() {
        // Items 0 to 4 map to these labels in order; index 3 is the one hour used in the test
        // above.
        String[] labels = {"10 minutes", "20 minutes", "30 minutes", "1 hour", "2 hours"};
        String[] shown = {"00:10", "00:20", "00:30", "01:00", "02:00"};
        for (int i = 0; i < labels.length; i++) {
            choose(i);
            assertEquals(labels[i], ShadowToast.getTextOfLatestToast());
            assertEquals(shown[i], timerView.getText().toString());
        }
    }

    @Test
    public void newChoiceReplacesTheRunningCountdown() {
        // The two-hour choice is replaced by the ten-minute one; 11 minutes later the screen is
        // released at 00:00, which would fail if the two-hour count were still running.
        choose(4);
        choose(0);
        wait(11);
        assertEquals(false, keptOn());
        assertEquals("00:00", timerView.getText().toString());
    }
}
