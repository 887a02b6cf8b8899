/*
 * Checks App as Robolectric creates it from the manifest. It covers the singleton, how a fetched
 * settings reply is stored both in default preferences and in static fields, and that the media
 * list is kept by reference. It also checks back presses going through MainActivity's static
 * listener.
 */
package com.pelmevel.byreaddle.filemanager_mediaplayer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.pelmevel.byreaddle.filemanager_mediaplayer.MANDOR;
import com.pelmevel.byreaddle.filemanager_mediaplayer.activity.MainActivity;
import com.pelmevel.byreaddle.filemanager_mediaplayer.model.MediaFileListModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import settingsserver.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @BeforeClass
    public static void serveSettings() throws Exception {
        MANDOR.settingsAddress = SettingsServer.start(SettingsServer.settingsFile());
    }

    @Test
    public void startKeepsTheApplicationCreatedFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // getInstance must return the very object Robolectric created, not a second App.
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
    }

    @Test
    public void fetchedSettingsAreSavedUnderTheirFieldNames() throws Exception {
        App.admob1 = null; // static: an earlier test in this sandbox may have set it
        // The keys are App's field names, so one reply fills preferences and fields alike; for
        // example "admob1" holds "google-extra-1".
        SharedPreferences preferences = StartApp.awaitSettings(App.getInstance());
        assertEquals("on", preferences.getString("turnOnApi", null));
        assertEquals("Do you like the app?", preferences.getString("txtratingcontent", null));
        assertEquals("google-extra-1", preferences.getString("admob1", null));
        assertEquals("mopub-interstitial-unit", preferences.getString("MopubInterstitialID", null));
        assertEquals("mopub-extra-5", preferences.getString("mopub5", null));
        // admob1 was cleared just above, so this value can only have come from this fetch.
        assertEquals("google-extra-1", App.admob1);
        assertEquals("mopub-extra-5", App.mopub5);
    }

    @Test
    public void mediaListIsSharedNotCopied() {
        ArrayList<MediaFileListModel> list = new ArrayList<>();
        // The setter stores the list itself, so an item added through the getter makes the
        // caller's list size 1.
        App.getInstance().setMediaFileListArrayList(list);
        App.getInstance().getMediaFileListModeLArray().add(new MediaFileListModel());
        assertSame(list, App.getInstance().getMediaFileListModeLArray());
        assertEquals(1, list.size());
    }

    @Test
    public void backPressGoesToTheListenerElseFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] presses = {0};
        // The listener is static on MainActivity, so it applies to any instance. While it is set,
        // the press is counted and the activity does not finish.
        App.getInstance().setButtonBackPressed(() -> presses[0]++);
        activity.onBackPressed();
        assertEquals(1, presses[0]);
        assertFalse(activity.isFinishing());

        // With null, onBackPressed falls through to the default and finishes the activity; the
        // count stays at 1.
        App.getInstance().setButtonBackPressed(null);
        activity.onBackPressed();
        assertEquals(1, presses[0]);
        assertTrue(activity.isFinishing());
    }
}
