// Stand-in for the PinLockView library (see README.md): a keypad of the digits 0-9 and a delete key.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.TextView;

public class PinLockView extends GridLayout {
    final StringBuilder pin = new StringBuilder();
    int pinLength = 4;
    IndicatorDots indicatorDots;
    PinLockListener listener;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "DEL"}) {
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setTextSize(28);
            keyView.setPadding(64, 24, 64, 24);
            keyView.setOnClickListener(view -> press(key));
            addView(keyView);
        }
    }

    void press(String key) {
        if (key.equals("DEL") && pin.length() > 0) {
            pin.setLength(pin.length() - 1);
        } else if (key.matches("\\d")) {
            pin.append(key);
        } else {
            return;
        }
        if (pin.length() == 0) {
            listener.onEmpty();
        } else {
            listener.onPinChange(pin.length(), pin.toString());
        }
        if (pin.length() == pinLength) {
            listener.onComplete(pin.toString());
            pin.setLength(0);
        }
        updateDots();
    }

    void updateDots() {
        indicatorDots.update(pin.length(), pinLength);
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        updateDots();
    }

    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }
}
