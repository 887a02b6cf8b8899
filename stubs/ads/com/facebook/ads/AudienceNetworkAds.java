/* Stand-in for the Audience Network SDK, which no reachable registry serves: no ads are fetched or shown. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
