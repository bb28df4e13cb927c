package com.melretec.wpv;

import com.stericson.RootTools.RootTools;

/**
 * Runnable to run on a background thread - get root status
 * and trigger various action based on permission and availability status
 */
class RootCheckTask implements Runnable {
    final SetupCallback setupCallback;

    RootCheckTask(SetupCallback setupCallback) {
        this.setupCallback = setupCallback;
    }

    /**
     * Runs on a plain thread started in onReady; every UI change goes through runOnUiThread.
     */
    @Override
    public void run() {
        //Get root status
        boolean isAvailable = RootTools.isRootAvailable();
        boolean isGranted = RootTools.isAccessGiven();

        //Handle results
        if (!isAvailable) {
            setupCallback.mainActivity.runOnUiThread(new RootRetryRunnable(this));
        } else if (isGranted) {
            // A recreated activity keeps its restored container content, so HomeFragment is not
            // added again.
            if (setupCallback.savedState != null) {
                return;
            }
            setupCallback.mainActivity.runOnUiThread(new ShowContainerRunnable(this));

        } else {
            setupCallback.mainActivity.runOnUiThread(new RootDeniedRunnable(this));
        }
    }
}
