package com.melretec.wpv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

//The start (see README.md); it asserts nothing
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static MainActivity launch() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    //Lets the root check's and the lists' threads finish and runs what they post
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Fragment container(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static List<String> listItems(MainActivity activity) {
        List<String> items = new ArrayList<>();
        ListView list = activity.findViewById(android.R.id.list);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            items.add((String) list.getItemAtPosition(i));
        }
        return items;
    }

    static String headerText(MainActivity activity) {
        return ((TextView) activity.navigationView.getHeaderView(0).findViewById(R.id.textView)).getText().toString();
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = launch();
        System.out.println("Drawer header: " + headerText(activity));
        System.out.println("Ad banner shown: " + (activity.findViewById(R.id.banner).getVisibility() == View.VISIBLE));
        System.out.println("Container: " + container(activity) + " " + listItems(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialogText(android.R.id.message));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
