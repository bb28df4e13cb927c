package com.melretec.wpv;

import android.widget.Toast;

/**
 * Runnable to run on UI -> Show "root denied" message
 */
class RootDeniedRunnable implements Runnable {
    final RootCheckTask rootCheckTask;

    RootDeniedRunnable(RootCheckTask rootCheckTask) {
        this.rootCheckTask = rootCheckTask;
    }

    @Override
    public void run() {
        // Posted when root is available but not granted; only this message is shown and the screen
        // does not change.
        Toast.makeText(rootCheckTask.setupCallback.mainActivity, rootCheckTask.setupCallback.mainActivity.getString(R.string.root_not_granted), Toast.LENGTH_SHORT).show();
    }
}
