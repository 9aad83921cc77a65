/*
 * Builds a fresh MainActivity for each test and checks its launch state, the brightness slider and
 * glow, the visibility toggles for its controls, how often the interstitial is shown, and the
 * share intent. Brightness is read back from the window's layout attributes, and visibility is
 * read from views looked up by id.
 */
package com.dalnovel.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalnovel.bluelight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new instance for each test method, so these initializers give every test its
     * own activity and slider.
     */
    final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    final SeekBar seekBar = activity.findViewById(R.id.seekBar);

    float brightness() {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void launchesWithItsViewsAndTitleFont() {
        // These are static fields on MainActivity, so the check ensures they point at views of the
        // activity just created rather than an earlier one.
        for (View view : new View[]{MainActivity.shareView, MainActivity.rateView, MainActivity.plusView, MainActivity.timerView}) {
            assertEquals(activity, view.getContext());
        }
        assertEquals(View.INVISIBLE, seekBar.getVisibility());
        Typeface title = ((TextView) activity.findViewById(R.id.chic)).getTypeface();
        assertNotEquals(Typeface.DEFAULT, title);
    }

    @Test
    public void sliderSetsBrightnessAndGlowWithinClamp() {
        // Three progress values pin the mapping; progress 0 is expected to give 0.1 rather than 0,
        // which is the lower clamp.
        seekBar.setProgress(29);
        assertEquals(1.0f, brightness(), 1e-6f);
        seekBar.setProgress(14);
        assertEquals(0.5f, brightness(), 1e-6f);
        seekBar.setProgress(0);
        assertEquals(0.1f, brightness(), 1e-6f);
        // At the lowest progress the background gradient radius is expected to be exactly 1.
        assertEquals(1f, ((GradientDrawable) activity.findViewById(R.id.main).getBackground()).getGradientRadius(), 0f);
        // A direct call above the range is expected to be capped at 1.0.
        activity.setBrightness(5f);
        assertEquals(1.0f, brightness(), 0f);
    }

    @Test
    public void sliderButtonTogglesTheSlider() {
        activity.findViewById(R.id.fab2).performClick();
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        activity.findViewById(R.id.fab2).performClick();
        assertEquals(View.INVISIBLE, seekBar.getVisibility());
    }

    @Test
    public void backgroundTapTogglesTheControls() {
        int[] controls = {R.id.fab1, R.id.fab2, R.id.share, R.id.rate, R.id.plus, R.id.timerTextView};
        // The slider is opened first so the test can show that a background tap hides it along
        // with the other controls.
        activity.findViewById(R.id.fab2).performClick();
        activity.findViewById(R.id.main).performClick();
        for (int id : controls) assertEquals(View.INVISIBLE, visibility(id));
        assertEquals(View.INVISIBLE, seekBar.getVisibility());
        activity.findViewById(R.id.main).performClick();
        for (int id : controls) assertEquals(View.VISIBLE, visibility(id));
        // The second tap brings the controls back but leaves the slider hidden.
        assertEquals(View.INVISIBLE, seekBar.getVisibility());
    }

    @Test
    public void interstitialShowsOneTimeInThreeAndIsReloaded() {
        // A one-element array lets the anonymous listener increment a counter owned by the method.
        final int[] closes = {0};
        activity.interstitialAd.setAdListener(new AdCloseListener(activity) {
            @Override
            public void onAdClosed() {
                closes[0]++;
                // Calling super keeps AdCloseListener's own close handling in place, so the
                // isLoaded check below exercises the real close path.
                super.onAdClosed();
            }
        });
        for (int i = 0; i < 200; i++) activity.findViewById(R.id.main).performClick();
        // The bounds are wide rather than an exact count, so the check tolerates variation in how
        // often the ad is shown.
        assertTrue("shown " + closes[0] + " times in 100", closes[0] >= 10 && closes[0] <= 60);
        // The stub's show clears its loaded flag, so true here means an ad was loaded again after
        // the last close.
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void showButtonsWithoutButtonsShowsTheOtherControls() {
        // The tap hides the controls first; with both arguments null, only the other controls are
        // expected to reappear, and fab1 stays hidden.
        activity.findViewById(R.id.main).performClick();
        ViewVisibility.showButtons(null, null);
        assertEquals(View.VISIBLE, visibility(R.id.share));
        assertEquals(View.INVISIBLE, visibility(R.id.fab1));
    }

    @Test
    public void shareOffersTheStoreLink() {
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.chose_share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.subject_share), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text is expected to end with the store link followed by two newlines.
        assertEquals(activity.getString(R.string.text_share)
                        + "https://play.google.com/store/apps/details?id=com.dalnovel.bluelight\n\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
