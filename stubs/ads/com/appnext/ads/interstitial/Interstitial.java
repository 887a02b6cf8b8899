/* Stand-in for the Appnext SDK, which no reachable registry serves: no ads are fetched or shown. */
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Becomes loaded on the main looper after loadAd returns. With no screen to show on, showAd()
 * uses the loaded ad up and reports it opened and closed at once.
 */
public class Interstitial {
    public interface OnAdLoaded {
        void adLoaded(String placementId, String creativeType);
    }

    public interface OnAdOpened {
        void adOpened();
    }

    public interface OnAdClicked {
        void adClicked();
    }

    public interface OnAdClosed {
        void onAdClosed();
    }

    public interface OnAdError {
        void adError(String error);
    }

    private final String placementId;
    private boolean loaded;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private OnAdClosed onAdClosed;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Always succeeds here; in the Appnext SDK a load can fail and report through the error
     * callback.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (onAdLoaded != null)
                onAdLoaded.adLoaded(placementId, "interstitial");
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (!loaded)
            return;
        loaded = false;
        if (onAdOpened != null)
            onAdOpened.adOpened();
        if (onAdClosed != null)
            onAdClosed.onAdClosed();
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
    }
}
