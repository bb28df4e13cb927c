package com.melretec.wpv;

import static com.melretec.wpv.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.andrognito.pinlockview.PinLockView;
import com.melretec.wpv.fragments.DeletedFragment;
import com.melretec.wpv.fragments.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @After
    public void clearPurchases() {
        BillingClient.clearTestPurchases();
    }

    static MenuItem item(MainActivity activity, int id) {
        return activity.navigationView.getMenu().findItem(id);
    }

    static void select(MainActivity activity, int id) throws InterruptedException {
        activity.navigationView.getMenu().performIdentifierAction(id, 0);
        settle();
    }

    static Intent assertStarted(Class<?> activityClass, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void assertRestarted(MainActivity activity) {
        assertTrue(activity.isFinishing());
        assertStarted(MainActivity.class, activity);
    }

    static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void savePin(MainActivity activity, String pin) throws InterruptedException {
        select(activity, R.id.pin);
        ((EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildAt(0)).setText(pin);
        clickPositive();
    }

    static boolean settleDrawer(MainActivity activity) {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.drawerLayout.computeScroll();
        }
        return activity.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    static void writeStore(String networks) throws Exception {
        File store = new File(RuntimeEnvironment.getApplication().getCacheDir(), "WifiConfigStore.xml");
        Files.writeString(store.toPath(), "<WifiConfigStoreData><NetworkList>" + networks + "</NetworkList></WifiConfigStoreData>");
        HomeFragment.storePath = store.getPath();
    }

    static String network(String ssid, String preSharedKey) {
        return "<Network><string name=\"SSID\">" + ssid + "</string><string name=\"PreSharedKey\">" + preSharedKey + "</string></Network>";
    }

    @Test
    public void firstStartBuildsMainScreenWithWelcomeForUserWithoutPro() throws Exception {
        MainActivity activity = launch();
        assertEquals("Wi-Fi Passwords V1.0", headerText(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
        assertFalse(item(activity, R.id.theme).isVisible());
        assertEquals(activity.getString(R.string.unlock), item(activity, R.id.unlock).getTitle());
        assertEquals(HomeFragment.class, container(activity).getClass());
        assertEquals(activity.getString(R.string.welcome_text), dialogText(android.R.id.message));
        ShadowDialog.getLatestDialog().dismiss();
        //The stand-in store ends the purchase flow unpaid
        select(activity, R.id.unlock);
        assertFalse(activity.billing.isPurchased("pro"));

        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        //The root check ends after the user has left
        activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().saveInstanceState(new Bundle()).stop().get();
        settle();
        assertTrue(container(activity) instanceof HomeFragment);
    }

    @Test
    public void proUserGetsThemeItemThatRestartsInTheOtherTheme() throws Exception {
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"pro\",\"purchaseState\":1}", ""));
        MainActivity activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
        assertEquals(activity.getString(R.string.unlocked_drawer), item(activity, R.id.unlock).getTitle());
        assertTrue(item(activity, R.id.theme).isVisible());
        select(activity, R.id.theme);
        assertRestarted(activity);
        assertTrue(activity.preferences.getFlag("theme"));
    }

    @Test
    public void drawerNavigationDialogsAndPages() throws Exception {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(settleDrawer(activity));
        activity.onBackPressed();
        assertFalse(settleDrawer(activity));

        select(activity, R.id.deleted);
        assertEquals(DeletedFragment.class, container(activity).getClass());
        assertTrue(item(activity, R.id.deleted).isChecked());
        select(activity, R.id.home);
        assertEquals(HomeFragment.class, container(activity).getClass());

        select(activity, R.id.about);
        assertEquals("Wi-Fi Passwords V1.0", dialogText(R.id.alertTitle));
        select(activity, R.id.rate);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("details?id="));
        select(activity, R.id.privacy);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("privacypolicy.html"));
    }

    @Test
    public void resultAndNoRootRetryRestart() throws Exception {
        MainActivity activity = launch();
        activity.onActivityResult(1001, Activity.RESULT_OK, null);
        assertRestarted(activity);

        activity = launch();
        activity.navigator.show(3);
        clickPositive();
        assertRestarted(activity);
    }

    @Test
    public void pinIsStoredOnlyWithFourDigitsAndLocksUntilTheRightPin() throws Exception {
        MainActivity activity = launch();
        savePin(activity, "1234");
        savePin(activity, "123");
        assertEquals(activity.getString(R.string.pin_length), ShadowToast.getTextOfLatestToast());
        assertStarted(PinActivity.class, launch());

        PinActivity pinActivity = Robolectric.buildActivity(PinActivity.class).setup().get();
        PinLockView keypad = pinActivity.findViewById(R.id.pin_lock_view);
        for (char digit : "12351234".toCharArray()) {
            keypad.getChildAt(digit - '1').performClick();
            if (digit == '5') {
                assertNull(shadowOf(pinActivity).getNextStartedActivity());
            }
        }
        Intent unlocked = assertStarted(MainActivity.class, pinActivity);
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class, unlocked).setup().get()).getNextStartedActivity());

        savePin(activity, "");
        assertEquals("", activity.preferences.getValue("pin"));
    }

    @Test
    public void qrScreenShowsAndSharesTheValue() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowContentResolver mediaStore = shadowOf(application.getContentResolver());
        mediaStore.setNextDatabaseIdForInserts(1);
        mediaStore.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());

        QRActivity activity = Robolectric.buildActivity(QRActivity.class, new Intent().putExtra("value", "Home\nsecret")).setup().get();
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        assertNotNull(activity.qrImageView.getDrawable());
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        //No code for an empty value, so nothing to share
        activity = Robolectric.buildActivity(QRActivity.class, new Intent().putExtra("value", "")).setup().get();
        shadowOf(activity).clickMenuItem(R.id.share);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeListsSavedNetworksAndDeletedThoseGone() throws Exception {
        //Only the outer quotes go, a hex key has none, an open network has no key and one without a name is skipped
        String cafe = "<Network><string name=\"SSID\">&quot;Cafe&quot;</string><null name=\"PreSharedKey\" /></Network>";
        writeStore(network("&quot;Home&quot;", "&quot;secret&quot;") + network("&quot;My &quot;Net&quot;&quot;", "0123abcd") + cafe
                + "<Network><string name=\"PreSharedKey\">x</string></Network>");
        MainActivity activity = launch();
        assertEquals(List.of("Home\nsecret", "My \"Net\"\n0123abcd", "Cafe\n"), listItems(activity));
        ((ListView) activity.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        assertEquals("Home\nsecret", assertStarted(QRActivity.class, activity).getStringExtra("value"));

        writeStore(cafe);
        select(activity, R.id.deleted);
        assertTrue(listItems(activity).contains("Home\nsecret"));
        select(activity, R.id.home);
        assertEquals(List.of("Cafe\n"), listItems(activity));
    }
}
