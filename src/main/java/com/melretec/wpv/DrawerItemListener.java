package com.melretec.wpv;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.melretec.wpv.fragments.DeletedFragment;
import com.melretec.wpv.fragments.HomeFragment;

/**
 * Implementation of onNavigationItemSelected for the drawer menu
 */
class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final SetupCallback setupCallback;

    DrawerItemListener(SetupCallback setupCallback) {
        this.setupCallback = setupCallback;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.unlock:
                // "pro" is the same product id onReady checks to set isPro.
                setupCallback.mainActivity.billing.launchPurchaseFlow("pro");
                break;
            case R.id.theme:
                // Both the switch and the stored flag take the inverse of the theme read in
                // onCreate; the restart below lets setTheme apply it.
                setupCallback.mainActivity.themeSwitch.setChecked(!setupCallback.mainActivity.darkTheme);
                setupCallback.mainActivity.preferences.putFlag("theme", !setupCallback.mainActivity.darkTheme);
                //Restart activity
                setupCallback.mainActivity.finish();
                setupCallback.mainActivity.startActivity(new Intent(setupCallback.mainActivity, MainActivity.class));
                break;
            case R.id.rate:
                setupCallback.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.wpv")));
                break;
            case R.id.about:
                setupCallback.mainActivity.navigator.show(1);
                break;
            case R.id.home:
                FragmentTransaction ft = setupCallback.mainActivity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, new HomeFragment());
                ft.commit();
                break;
            case R.id.deleted:
                ft = setupCallback.mainActivity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, new DeletedFragment());
                ft.commit();
                break;
            case R.id.privacy:
                setupCallback.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-developer.example/privacypolicy.html")));
                break;
            case R.id.pin:
                setupCallback.mainActivity.navigator.show(5);
                break;
            default:
                break;
        }

        //Toggle checked state and close drawer for navigation items
        if (menuItem.getItemId() == R.id.home || menuItem.getItemId() == R.id.deleted || menuItem.getItemId() == R.id.pin) {
            // Only these items toggle their checked state and close the drawer; the others leave
            // it open.
            menuItem.setChecked(!menuItem.isChecked());
            setupCallback.mainActivity.drawerLayout.closeDrawers();
        }
        // Returning false keeps NavigationView from marking the item selected, so checked state
        // comes only from the toggle above.
        return false;

    }
}
