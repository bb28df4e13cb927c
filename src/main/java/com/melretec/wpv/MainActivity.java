package com.melretec.wpv;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.melretec.wpv.data.BillingManager;
import com.melretec.wpv.data.Navigator;
import com.melretec.wpv.data.PinUtils;
import com.melretec.wpv.data.PreferencesHelper;

/**
 * Entry screen. Only the pin check, theme and billing setup run in onCreate; views and fields such
 * as drawerLayout and navigator are filled in SetupCallback.onReady once billing is ready.
 */
public class MainActivity extends AppCompatActivity {
    public static boolean isPro = false;
    /**
     * Set by PinActivity just before it relaunches this activity with the "skip" extra; read and
     * cleared in onCreate, so the extra counts once.
     */
    static boolean pinAccepted = false;
    Toolbar toolbar;
    PreferencesHelper preferences;
    Navigator navigator;
    BillingManager billing;
    boolean darkTheme, skipPin;
    SwitchCompat themeSwitch;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    ImageView bannerImage;
    ActionBar actionBar;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Restart activity
        if (requestCode == 1001) {
            // Finishing first and starting a new instance reruns the pin check, theme and billing
            // setup.
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            //If drawer is open then close it after a back press event
            drawerLayout.closeDrawers();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            //If back stack is not empty then return to previous fragment
            getSupportFragmentManager().popBackStack();
        } else {
            //If none of the above then let the os to handle it
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Init preference helper
        preferences = new PreferencesHelper(this);
        preferences.setActivePrefs(preferences.defaultPrefs);
        //Load settings
        darkTheme = preferences.getFlag("theme");
        String pin = preferences.getValue("pin");
        //Check if we come from PinActivity
        if (getIntent().getExtras() != null)
            skipPin = getIntent().getExtras().getBoolean("skip")
                    && (pinAccepted || savedInstanceState != null);
        // Cleared after every read: a later launch with the extra but no fresh acceptance still
        // locks, unless it is a recreation with saved state.
        pinAccepted = false;

        //Show pin activity if a pin is set and we have not come from it
        if (!(PinUtils.isEmpty(pin)) && !skipPin) {
            Intent i = new Intent(this, PinActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }

        //Set theme
        setTheme(darkTheme ? R.style.AppThemeDark : R.style.AppTheme);

        //Init billing manager
        billing = new BillingManager(this);
        billing.setStateListener(new SetupCallback(this, savedInstanceState));

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        //Close billing connection
        billing.endConnection();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Handle "open drawer" toolbar button
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(navigationView);
        }
        return super.onOptionsItemSelected(item);
    }
}
