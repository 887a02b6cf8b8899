/* Stand-in for the Appnext SDK, which no reachable registry serves: no ads are fetched or shown. */
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
