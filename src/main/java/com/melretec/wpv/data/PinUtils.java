package com.melretec.wpv.data;

/**
 * Helpers for the lock screen's pin
 */
public class PinUtils {
    /**
     * True when no pin is set: null or "".
     */
    public static boolean isEmpty(String pin) {
        return pin == null || pin.isEmpty();
    }
}
