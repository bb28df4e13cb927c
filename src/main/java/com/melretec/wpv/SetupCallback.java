package com.melretec.wpv;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.melretec.wpv.data.BillingManager;
import com.melretec.wpv.data.Navigator;

import com.squareup.picasso.Picasso;

/**
 * Billing manager callback that sets up the main UI
 */
class SetupCallback implements BillingManager.StateListener {
    final MainActivity mainActivity;
    final Bundle savedState;

    SetupCallback(MainActivity mainActivity, Bundle savedState) {
        this.mainActivity = mainActivity;
        this.savedState = savedState;
    }

    /**
     * Runs once billing is connected and builds the whole main screen; MainActivity's view fields
     * stay null until here.
     */
    @Override
    public void onReady() {
        //Check if application is fully unlocked
        MainActivity.isPro = mainActivity.billing.isPurchased("pro");
        //Set main content layout
        mainActivity.setContentView(R.layout.activity_main);

        //Show ad banner if app is not unlocked
        if (!MainActivity.isPro) {
            // The banner is made visible and loaded only for users without the pro purchase.
            AdView adView = mainActivity.findViewById(R.id.banner);
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        //Get views
        mainActivity.toolbar = mainActivity.findViewById(R.id.toolbar);
        // Must come before getSupportActionBar below, which returns the bar for the toolbar set
        // here.
        mainActivity.setSupportActionBar(mainActivity.toolbar);
        mainActivity.navigationView = mainActivity.findViewById(R.id.navigation_view);
        mainActivity.drawerLayout = mainActivity.findViewById(R.id.drawer_layout);
        mainActivity.bannerImage = mainActivity.findViewById(R.id.imageView);

        //Set up action bar
        mainActivity.actionBar = mainActivity.getSupportActionBar();
        mainActivity.actionBar.setDisplayHomeAsUpEnabled(true);
        mainActivity.actionBar.setDisplayShowTitleEnabled(false);
        mainActivity.actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);

        //Load banner image
        Picasso.with(mainActivity).load(R.drawable.banner).placeholder(R.drawable.banner).resize(1000, 650).into(mainActivity.bannerImage);

        //Set drawer interface icons based on "isPro"
        mainActivity.navigationView.getMenu().findItem(R.id.theme).setVisible(MainActivity.isPro);
        mainActivity.navigationView.getMenu().findItem(R.id.unlock).setIcon(MainActivity.isPro ? R.drawable.ic_unlock : R.drawable.ic_lock);
        mainActivity.navigationView.getMenu().findItem(R.id.unlock).setTitle(MainActivity.isPro ? R.string.unlocked_drawer : R.string.unlock);

        //Get the theme switch button from drawer menu
        mainActivity.themeSwitch = mainActivity.navigationView.getMenu().findItem(R.id.theme).getActionView()
                .findViewById(R.id.switch_button);
        // Mirrors the flag read in onCreate; DrawerItemListener inverts both together.
        mainActivity.themeSwitch.setChecked(mainActivity.darkTheme);

        //Setup navigator
        boolean welcome = mainActivity.preferences.getFlag("pref_welcome");
        // Created before the root-check thread starts, since RootRetryRunnable calls show on it.
        // An unset pref_welcome flag shows screen 2.
        mainActivity.navigator = new Navigator(mainActivity);
        if (!welcome) {
            mainActivity.navigator.show(2);
        }

        //Check root status on a background thread
        new Thread(new RootCheckTask(this)).start();

        //Set app name and version name in drawer header
        View header = mainActivity.navigationView.inflateHeaderView(R.layout.drawer_header_layout);
        TextView versionText = header.findViewById(R.id.textView);
        try {
            // Flags 0 request only basic package info, which includes versionName.
            PackageInfo info = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
            versionText.setText(mainActivity.getString(R.string.app_name) + " V" + info.versionName);
        } catch (PackageManager.NameNotFoundException ex) {
            // Without package info the header shows the unkown string in place of a version name.
            versionText.setText(mainActivity.getString(R.string.app_name) + " V" + mainActivity.getString(R.string.unkown));
        }

        //Set interface actions
        mainActivity.navigationView.setNavigationItemSelectedListener(new DrawerItemListener(this));
    }

    @Override
    public void onPurchaseAcknowledged(){
        //Won't handle purchases in MainActivity
    }
}
