// Stand-in for the PinLockView library (see README.md): a row of dots, filled as digits are typed.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class IndicatorDots extends TextView {
    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(32);
    }

    //This stand-in has one kind of dots
    public void setIndicatorType(int type) {
    }

    void update(int filled, int pinLength) {
        setText("\u25CF".repeat(filled) + "\u25CB".repeat(pinLength - filled));
    }
}
