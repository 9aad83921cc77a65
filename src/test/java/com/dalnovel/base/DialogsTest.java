/*
 * Clicks MainActivity's title, plus and rate views and uses Robolectric shadows to check which
 * dialog opens and how it is shown. For the rate dialog, it also checks which intent each of its
 * two buttons starts.
 */
package com.dalnovel.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnovel.base.dialog.ChicDialog;
import com.dalnovel.base.dialog.CreditDialog;
import com.dalnovel.base.dialog.RateDialog;
import com.dalnovel.bluelight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Takes the most recently shown dialog after the click, checks its class, that it is showing,
     * that it is centered and that it is cancelable on an outside touch, and returns it so the
     * caller can click inside it.
     */
    Dialog open(int viewId, Class<? extends Dialog> type) {
        activity.findViewById(viewId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(type, dialog.getClass());
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.CENTER, dialog.getWindow().getAttributes().gravity);
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        return dialog;
    }

    String text(Dialog dialog) {
        // Assumes the content frame's first child is a TextView; a layout with any other root type
        // makes the cast fail.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void titleAndPlusOpenTheirDialogs() {
        assertEquals(activity.getString(R.string.chic_text), text(open(R.id.chic, ChicDialog.class)));
        assertEquals(activity.getString(R.string.credit_text), text(open(R.id.plus, CreditDialog.class)));
    }

    @Test
    public void rateOpensTheStorePage() {
        Dialog dialog = open(R.id.rate, RateDialog.class);
        dialog.findViewById(R.id.rate_now).performClick();
        // getNextStartedActivity removes the intent it returns and yields null when no activity
        // was started; the test at 280 relies on that null.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected URL ends with the app's package name, which RateDialog appends from
        // getPackageName.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.dalnovel.bluelight"), view.getData());
        // The dialog is expected to be dismissed after the store page is opened.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterOnlyClosesTheRateDialog() {
        Dialog dialog = open(R.id.rate, RateDialog.class);
        dialog.findViewById(R.id.later).performClick();
        // A null result means Later started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }
}
