// Stand-in for the PinLockView library (not served here): a row of dots, one a digit, filled as digits are typed.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class IndicatorDots extends LinearLayout {
    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The library's dot styles; this stand-in draws one kind. */
    public void setIndicatorType(int type) {
    }

    void update(int filled, int pinLength) {
        removeAllViews();
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            dot.setBackgroundColor(i < filled ? Color.WHITE : Color.GRAY);
            LayoutParams params = new LayoutParams(32, 32);
            params.setMargins(16, 0, 16, 0);
            addView(dot, params);
        }
    }
}
