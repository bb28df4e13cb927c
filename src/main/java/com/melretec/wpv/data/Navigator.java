package com.melretec.wpv.data;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.melretec.wpv.MainActivity;
import com.melretec.wpv.R;

/**
 * The main screen's dialogs: 1 about, 2 welcome, 3 no root, 5 pin settings
 */
public class Navigator {
    final MainActivity mainActivity;
    final PreferencesHelper preferences;

    public Navigator(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        preferences = new PreferencesHelper(mainActivity);
        preferences.setActivePrefs(preferences.defaultPrefs);
    }

    public void show(int screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        switch (screen) {
            case 1:
                //The drawer header already holds "<app name> V<versionName>"
                NavigationView navigationView = mainActivity.findViewById(R.id.navigation_view);
                TextView header = navigationView.getHeaderView(0).findViewById(R.id.textView);
                builder.setTitle(header.getText()).setMessage(R.string.about_text)
                        .setPositiveButton(android.R.string.ok, null);
                break;
            case 2:
                //Show the welcome screen once
                builder.setTitle(R.string.welcome).setMessage(R.string.welcome_text)
                        .setPositiveButton(android.R.string.ok, null)
                        .setOnDismissListener(dialog -> preferences.putFlag("pref_welcome", true));
                break;
            case 3:
                builder.setMessage(R.string.no_root).setPositiveButton(R.string.retry, (dialog, which) -> {
                    //Restart activity
                    mainActivity.finish();
                    mainActivity.startActivity(new Intent(mainActivity, MainActivity.class));
                });
                break;
            case 5:
                EditText pinInput = new EditText(mainActivity);
                pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                builder.setTitle(R.string.pin).setMessage(R.string.pin_text).setView(pinInput)
                        .setPositiveButton(R.string.save, (dialog, which) -> savePin(pinInput.getText().toString()));
                break;
        }
        builder.show();
    }

    //Store 4 digits, clear on empty, refuse anything else
    void savePin(String pin) {
        if (PinUtils.isEmpty(pin) || pin.matches("\\d{4}")) {
            preferences.putValue("pin", pin);
        } else {
            Toast.makeText(mainActivity, R.string.pin_length, Toast.LENGTH_SHORT).show();
        }
    }
}
