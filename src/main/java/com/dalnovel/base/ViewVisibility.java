package com.dalnovel.base;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.SeekBar;

import java.util.Random;

public class ViewVisibility {
    public static int randomInt(int min, int max) {
        // Usually this can be a field rather than a method variable
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * The FAB arguments are null-checked, but the static views are not, so they must be set by
     * onCreate first.
     */
    public static void showButtons(FloatingActionButton fab1, FloatingActionButton fab2) {
        if (fab1 != null) {
            fab1.setVisibility(View.VISIBLE);
        }
        if (fab2 != null) {
            fab2.setVisibility(View.VISIBLE);
        }

        MainActivity.rateView.setVisibility(View.VISIBLE);
        MainActivity.shareView.setVisibility(View.VISIBLE);
        MainActivity.plusView.setVisibility(View.VISIBLE);
        MainActivity.timerView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showButtons, nothing here is null-checked, so every argument and static view must be
     * set.
     */
    public static void hideButtons(FloatingActionButton fab1, FloatingActionButton fab2, SeekBar seekBar) {
        //Hide the two buttons
        fab1.setVisibility(View.INVISIBLE);
        fab2.setVisibility(View.INVISIBLE);

        //Hide every other activity button besides the main window
        MainActivity.rateView.setVisibility(View.INVISIBLE);
        MainActivity.shareView.setVisibility(View.INVISIBLE);
        MainActivity.plusView.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        MainActivity.timerView.setVisibility(View.INVISIBLE);
    }
}
