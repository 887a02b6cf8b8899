/* Stand-in for the Audience Network SDK, which no reachable registry serves: no ads are fetched or shown. */
package com.facebook.ads;

public interface Ad {
}
