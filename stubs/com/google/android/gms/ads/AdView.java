/* Stand-in for the ads SDK (play-services-ads is not served here): no ad service, only a log line. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only logs, unlike the SDK, which fetches a banner.
        Log.i("Ads", "banner loaded");
    }
}
