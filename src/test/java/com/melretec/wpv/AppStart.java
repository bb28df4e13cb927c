package com.melretec.wpv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start, run by `mvn -B test -Dtest=AppStart`: Robolectric, standing in for the device, launches
 * MainActivity as the launcher does and prints what the screen then shows. It is no test and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static MainActivity launch() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Lets the root check's and the lists' threads finish and runs what they post to the main looper.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<String> listItems(MainActivity activity) {
        ListFragment list = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ListAdapter adapter = list == null ? null : list.getListAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    static CharSequence dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText();
    }

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = launch();
        TextView header = activity.navigationView.getHeaderView(0).findViewById(R.id.textView);
        System.out.println("Drawer header: " + header.getText());
        Menu menu = activity.navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                System.out.println("Drawer item: " + menu.getItem(i).getTitle());
            }
        }
        System.out.println("Ad banner shown: " + (activity.findViewById(R.id.banner).getVisibility() == View.VISIBLE));
        System.out.println("Container: " + activity.getSupportFragmentManager().findFragmentById(R.id.container) + " " + listItems(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialogText(android.R.id.message));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
