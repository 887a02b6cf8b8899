package com.pelmevel.byreaddle.filemanager_mediaplayer.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.pelmevel.byreaddle.filemanager_mediaplayer.MANDOR;
import com.pelmevel.byreaddle.filemanager_mediaplayer.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import settingsserver.SettingsServer;

/**
 * Starts the app under Robolectric as Android would: the settings server stand-in is served on
 * loopback, Robolectric creates App from the manifest (its onCreate fetches the settings) and
 * starts MainActivity; then prints what the app saved and built. Run it with
 * mvn test -Dtest=StartApp (the plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void serveSettings() throws Exception {
        MANDOR.settingsAddress = SettingsServer.start(SettingsServer.settingsFile());
    }

    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume; App already exists by then.
        Robolectric.buildActivity(MainActivity.class).setup();
        App app = App.getInstance();
        SharedPreferences preferences = awaitSettings(app);
        assertTrue("no settings reply from " + MANDOR.settingsAddress, preferences.contains("turnOnApi"));
        System.out.println("Settings fetched from " + MANDOR.settingsAddress + " and saved:");
        // TreeMap sorts the keys, so the output order is stable.
        for (Map.Entry<String, ?> entry : new TreeMap<>(preferences.getAll()).entrySet()) {
            System.out.println("  " + entry.getKey() + " = " + entry.getValue());
        }
        // These are private App field names read by reflection, so renaming a field in App breaks
        // this line.
        for (String ad : new String[] {"mAdView", "adview", "mInterstitialAd", "interstitialFbAd", "interstitial_Ad"}) {
            System.out.println("Ad " + ad + " built: " + (builtAd(app, ad) != null));
        }
    }

    /** Idles the main looper until the settings reply has been saved, for ten seconds at most. */
    static SharedPreferences awaitSettings(Context context) throws InterruptedException {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // 200 tries × 50 ms gives the ten seconds.
        for (int i = 0; i < 200 && !preferences.contains("turnOnApi"); i++) {
            idleFor(50);
        }
        return preferences;
    }

    /** The ad object that App keeps in the named field, or null while it is not built. */
    @SuppressWarnings("unchecked")
    static <T> T builtAd(App app, String field) throws ReflectiveOperationException {
        // Throws NoSuchFieldException if App no longer declares the field.
        Field declared = App.class.getDeclaredField(field);
        declared.setAccessible(true);
        return (T) declared.get(app);
    }

    /**
     * The sleep leaves time for results to be posted; idle() then runs only what is queued at that
     * moment.
     */
    static void idleFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
