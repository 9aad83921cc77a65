package com.dalnovel.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalnovel.base.dialog.ChicDialog;
import com.dalnovel.base.dialog.CreditDialog;
import com.dalnovel.base.dialog.RateDialog;
import com.dalnovel.bluelight.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Several views are held in static fields so ViewVisibility can reach them; they hold the last
 * created activity's views until that activity is destroyed.
 */
public class MainActivity extends Activity {

    public static ImageView shareView;
    public static ImageView rateView;
    public static TextView timerView;
    public static ImageView plusView;
    MainActivity activity;
    int screenHeight;
    int screenWidth;
    int initialLevel = 4;
    int maxProgress = 30;
    int progressStep = 1;
    boolean seekBarVisible = false;
    boolean controlsHidden = false;
    InterstitialAd interstitialAd;
    ScreenTimer screenTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen awake from launch; ScreenTimer clears this flag when a countdown ends.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        activity = this;

        //Initiate AdMob Banner Ads
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Initiate AdMob Full Screen Ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdCloseListener(this));
        // Preloads the first interstitial; AdCloseListener loads the next one after each close.
        requestAd();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;

        shareView = findViewById(R.id.share);
        rateView = findViewById(R.id.rate);
        plusView = findViewById(R.id.plus);

        TextView textView = findViewById(R.id.chic);
        Typeface font = Typeface.createFromAsset(getAssets(), "Magnolia Script.otf");
        textView.setTypeface(font);

        timerView = findViewById(R.id.timerTextView);


        // BrightnessListener gets no initial callback from this code, so brightness stays at the
        // window default until the slider moves.
        final SeekBar seekBar = findViewById(R.id.seekBar);

        seekBar.setOnSeekBarChangeListener(new BrightnessListener(this));

        final FloatingActionButton fab1 = findViewById(R.id.fab1);

        fab1.setOnClickListener(new TimerOptionsListener(this));

        final FloatingActionButton fab2 = findViewById(R.id.fab2);

        fab2.setOnClickListener(new SeekBarToggleListener(this, seekBar));

        // Tapping the background toggles the controls, and showing them may trigger an
        // interstitial.
        findViewById(R.id.main).setOnClickListener(
                new ControlsToggleListener(this, seekBar, fab1, fab2));

    }

    /**
     * Each load builds a new request, since a shown interstitial can't be shown again.
     */
    final void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest);
    }

    //In this function we take one argument called "x" we use it to set the brightness of the
    // screen according to the settings of the user in range from 0.1 - 1
    //(0.1 is really dark and 1.0 is real bright)
    public void setBrightness(float x) {
        //If the level is smaller that 0.1 we set it to de default 0.1 level of brightness
        //If the level is bigger that 1.0 we set it to de default 1.0 level of brightness
        float brightnessLevel = Math.min(Math.max(x, 0.1f), 1.0f);
        // Changes affect only this window, not the system brightness setting.
        WindowManager.LayoutParams screenParameters = getWindow().getAttributes();
        //Set the new received brightness in the attributes
        screenParameters.screenBrightness = brightnessLevel;

        //Save the new attributes in the main window layout
        getWindow().setAttributes(screenParameters);
    }

    /**
     * Restarting always re-adds the keep-on flag, because an earlier finished timer may have
     * cleared it.
     */
    public void startTimer(int millis) {
        //Re add the flag that disable go off of the screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //If there is already timer some timer we cancel it and create new one
        if (screenTimer != null) screenTimer.cancel();
        // Ticks every second, but the text shows hours and minutes only.
        screenTimer = new ScreenTimer(this, millis, 1000);
        screenTimer.start();

    }

    @Override
    protected void onDestroy() {
        if (screenTimer != null) screenTimer.cancel();
        // A newer activity may already hold the static views; only this one's are let go.
        if (shareView == findViewById(R.id.share)) {
            shareView = rateView = plusView = null;
            timerView = null;
        }
        super.onDestroy();
    }

    public void setTimerText(String timerText) {
        // The same view as timerView, looked up again on every tick.
        final TextView timerTextView = findViewById(R.id.timerTextView);
        timerTextView.setText(timerText);
    }

    /**
     * x is the slider progress plus one, so the white centre grows as brightness rises.
     */
    public void updateBackground(float x) {
        View pinkBack = findViewById(R.id.main);
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{Color.WHITE, Color.WHITE, getResources().getColor
                        (R.color.colorBackground)});
        gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradient.setGradientRadius(x);
        gradient.setGradientCenter(0.49f, 0.43f);
        pinkBack.setBackgroundDrawable(gradient);
    }

    public void chic(View view) {
        ChicDialog chicDialog = new ChicDialog(this);
        chicDialog.show();
        chicDialog.setCanceledOnTouchOutside(true);
        chicDialog.getWindow().setGravity(Gravity.CENTER);

    }

    public void credit(View view) {
        CreditDialog creditDialog = new CreditDialog(this);
        creditDialog.show();
        creditDialog.setCanceledOnTouchOutside(true);
        creditDialog.getWindow().setGravity(Gravity.CENTER);
    }

    public void rate(View view) {

        RateDialog rateDialog = new RateDialog(this);
        rateDialog.show();
        rateDialog.setCanceledOnTouchOutside(true);
        rateDialog.getWindow().setGravity(Gravity.CENTER);
    }

    public void share(View view) {
        try {
            String urlApp = getPackageName();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject_share));
            // Shares a store link built from this app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share) + "https://play.google.com/store/apps/details?id=" + urlApp + "\n\n");
            startActivity(Intent.createChooser(intent, getString(R.string.chose_share)));
        } catch (Exception e) {
        }

    }

}
