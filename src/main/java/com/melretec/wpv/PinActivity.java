package com.melretec.wpv;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.melretec.wpv.data.PinUtils;
import com.melretec.wpv.data.PreferencesHelper;

/**
 * Lock screen that MainActivity starts when a pin is stored; a matching entry relaunches
 * MainActivity with the "skip" extra.
 */
public class PinActivity extends AppCompatActivity {
    PinLockView pinLockView;
    IndicatorDots dotsIndicator;
    PreferencesHelper preferences;
    String savedPin;

    @Override
    public void onBackPressed() {
        // MainActivity finished itself before starting this screen, so going back leaves without
        // unlocking.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Make it fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The title and fullscreen window settings above must be requested before the content view
        // is set.
        setContentView(R.layout.activity_pin);

        //Get preference access
        preferences = new PreferencesHelper(this);
        preferences.setActivePrefs(preferences.defaultPrefs);

        //Get saved pin
        savedPin = preferences.getValue("pin");

        //Init pin lock view
        pinLockView = findViewById(R.id.pin_lock_view);
        dotsIndicator = findViewById(R.id.indicator_dots);
        pinLockView.attachIndicatorDots(dotsIndicator);
        pinLockView.setPinLockListener(new PinLockListener() {

            @Override
            public void onEmpty() {

            }

            @Override
            public void onComplete(String pin) {
                //Return if entered pin is empty
                if (PinUtils.isEmpty(pin)) return;
                // A wrong pin is ignored without feedback; with length 4 set below, entries are
                // compared at four digits.
                if (savedPin.equals(pin)) {
                    //If pin is correct then go to main activity
                    Intent i = new Intent(PinActivity.this, MainActivity.class);
                    // Need this extra to be sure that MainActivity can't start PinActivity
                    // again and create an infinite loop
                    i.putExtra("skip", true);
                    // Must be set before startActivity: MainActivity honours the "skip" extra only
                    // while this is true.
                    MainActivity.pinAccepted = true;
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onPinChange(int i, String s) {

            }
        });

        //Change some indicator settings
        pinLockView.setPinLength(4);
        pinLockView.setTextColor(ContextCompat.getColor(this, R.color.white));
        dotsIndicator.setIndicatorType(2);
    }
}
