package com.melretec.wpv;

import androidx.fragment.app.FragmentTransaction;

import com.melretec.wpv.fragments.HomeFragment;

/**
 * Runnable to run on UI -> Show main UI if root is available
 */
class ShowContainerRunnable implements Runnable {
    final RootCheckTask rootCheckTask;

    ShowContainerRunnable(RootCheckTask rootCheckTask) {
        this.rootCheckTask = rootCheckTask;
    }

    @Override
    public void run() {
        try {
            // Posted only on first creation with root granted. Exceptions are just logged, leaving
            // the container empty.
            FragmentTransaction fragmentTransaction = rootCheckTask.setupCallback.mainActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, new HomeFragment());
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
