/* Stand-in for the ads SDK (play-services-ads is not served here): no ad service, only a log line. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty, unlike the SDK's initialization.
     */
    public static void initialize(Context context) {
    }
}
