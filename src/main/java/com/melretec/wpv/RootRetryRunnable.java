package com.melretec.wpv;

/**
 * Runnable to run on UI -> Show navigator screen 3 if root is not available
 */
class RootRetryRunnable implements Runnable {
    final RootCheckTask rootCheckTask;

    RootRetryRunnable(RootCheckTask rootCheckTask) {
        this.rootCheckTask = rootCheckTask;
    }

    @Override
    public void run() {
        // Posted only when root is unavailable; onReady creates navigator before the check starts.
        rootCheckTask.setupCallback.mainActivity.navigator.show(3);
    }
}
