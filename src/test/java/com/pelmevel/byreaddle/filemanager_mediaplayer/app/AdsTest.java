/*
 * Checks the ads App builds from a served settings reply. Before each test it waits for the reply
 * to be saved, then idles the main looper once so the posted ad loads finish and every ad starts
 * out loaded. The tests cover banners moving between layouts, the order in which interstitials are
 * tried, and reloading after an ad closes. When nothing can be shown, the test expects a "No
 * Internet" message logged under tag "TAG".
 */
package com.pelmevel.byreaddle.filemanager_mediaplayer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.InterstitialAd;
import com.pelmevel.byreaddle.filemanager_mediaplayer.MANDOR;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import settingsserver.SettingsServer;

/** The ads that App builds from a fetched settings reply, once they have loaded. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private App app;

    @BeforeClass
    public static void serveSettings() throws Exception {
        // The settings fetch starts when App is created, so the address is set once, before any
        // test runs.
        MANDOR.settingsAddress = SettingsServer.start(SettingsServer.settingsFile());
    }

    @Before
    public void fetchSettingsAndLoadAds() throws Exception {
        app = App.getInstance();
        StartApp.awaitSettings(app);
        StartApp.idleFor(0);
    }

    private static long noInternetLogs() {
        return ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("No Internet")).count();
    }

    @Test
    public void bannersMoveFromLayoutToLayout() {
        RelativeLayout firstScreen = new RelativeLayout(app);
        RelativeLayout secondScreen = new RelativeLayout(app);
        app.Showbanner(firstScreen);
        assertEquals(1, firstScreen.getChildCount());
        // The same banner view is moved, not copied: the first layout drops from 1 child to 0.
        app.Showbanner(secondScreen);
        assertEquals(0, firstScreen.getChildCount());
        assertEquals(1, secondScreen.getChildCount());

        LinearLayout firstContainer = new LinearLayout(app);
        LinearLayout secondContainer = new LinearLayout(app);
        app.Showbannerfb(firstContainer);
        assertEquals(1, firstContainer.getChildCount());
        app.Showbannerfb(secondContainer);
        assertEquals(0, firstContainer.getChildCount());
        assertEquals(1, secondContainer.getChildCount());
    }

    @Test
    public void interstitialsShowGoogleFirstThenAudienceNetworkAndReloadAfterClose() throws Exception {
        com.google.android.gms.ads.InterstitialAd google = StartApp.builtAd(app, "mInterstitialAd");
        InterstitialAd audience = StartApp.builtAd(app, "interstitialFbAd");
        assertTrue(google.isLoaded() && audience.isAdLoaded());

        // Tried in order: the first call uses up the Google ad, the second the Audience Network
        // ad, and the third finds neither loaded and logs once.
        app.ShowInterstitial();
        assertFalse(google.isLoaded());
        assertTrue(audience.isAdLoaded());
        app.ShowInterstitial();
        assertFalse(audience.isAdLoaded());
        app.ShowInterstitial();
        assertEquals(1, noInternetLogs());

        // Each ad reloads after it closes; the reload is posted to the main looper, so idling
        // brings both back to loaded.
        StartApp.idleFor(0);
        assertTrue(google.isLoaded() && audience.isAdLoaded());
        // This call tries Audience Network first, so the Google ad stays loaded; the next call
        // logs the second message.
        app.ShowFbInterstitial();
        assertFalse(audience.isAdLoaded());
        assertTrue(google.isLoaded());
        app.ShowFbInterstitial();
        assertEquals(2, noInternetLogs());
    }

    @Test
    public void appnextInterstitialShowsWhenLoadedAndReloadsAfterClose() throws Exception {
        Interstitial appnext = StartApp.builtAd(app, "interstitial_Ad");
        // The first call uses the loaded ad, the second finds nothing and logs, and idling runs
        // the reload queued when the ad closed.
        app.ShowAppNextInterstitial();
        assertFalse(appnext.isAdLoaded());
        app.ShowAppNextInterstitial();
        assertEquals(1, noInternetLogs());
        StartApp.idleFor(0);
        assertTrue(appnext.isAdLoaded());
    }
}
