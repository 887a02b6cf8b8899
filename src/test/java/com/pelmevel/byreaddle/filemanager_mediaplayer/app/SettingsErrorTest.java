/*
 * Checks the settings fetch when it fails. First the address points at a loopback port that was
 * bound and then released, so the request fails, and earlier field values and empty preferences
 * must survive. Then a reply missing the key "28-5" is served: turnOnApi is still read, but
 * nothing is saved and no ad is built.
 */
package com.pelmevel.byreaddle.filemanager_mediaplayer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.pelmevel.byreaddle.filemanager_mediaplayer.MANDOR;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

import settingsserver.SettingsServer;

/** The settings fetch when the request fails or the reply lacks a key. */
@RunWith(RobolectricTestRunner.class)
public class SettingsErrorTest {
    private static String closedPort;

    @BeforeClass
    public static void pointAtAClosedPort() throws Exception {
        // Port 0 gets a free port, and try-with-resources closes the socket, so nothing listens at
        // the stored address.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/";
        }
        MANDOR.settingsAddress = closedPort;
    }

    @Test
    public void failedRequestChangesNothing() throws Exception {
        App app = App.getInstance();
        app.turnOnApi = "earlier";
        App.admob1 = "earlier";
        // Gives the fetch started when the app was created one second to fail before the checks.
        StartApp.idleFor(1000);
        assertEquals("earlier", app.turnOnApi);
        assertEquals("earlier", App.admob1);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getAll().isEmpty());
    }

    @Test
    public void replyMissingAKeySavesAndBuildsNothing() throws Exception {
        JSONObject settings = new JSONObject(SettingsServer.settingsFile());
        settings.remove("28-5");
        MANDOR.settingsAddress = SettingsServer.start(settings.toString());
        App app = App.getInstance();
        app.responseG();
        // Set back right after responseG starts the fetch, so later fetches in this class fail
        // again.
        MANDOR.settingsAddress = closedPort;
        // Polls at most 200 times 50 ms, stopping as soon as the reply sets turnOnApi.
        for (int i = 0; i < 200 && app.turnOnApi == null; i++) {
            StartApp.idleFor(50);
        }
        assertEquals("on", app.turnOnApi);
        // The reply was read, yet the missing key means nothing was written.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getAll().isEmpty());
        RelativeLayout layout = new RelativeLayout(app);
        app.Showbanner(layout);
        assertEquals(0, layout.getChildCount());
        // With no interstitial built, each call must return without throwing.
        app.ShowInterstitial();
        app.ShowFbInterstitial();
        app.ShowAppNextInterstitial();
    }
}
