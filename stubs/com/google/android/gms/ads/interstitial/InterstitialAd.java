/* Stand-in for the ads SDK (play-services-ads is not served here): no ad service, only a log line. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always reports success through the main looper; the SDK may fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("Ads", "interstitial loaded");
            callback.onAdLoaded(new InterstitialAd());
        });
    }

    public void show(Activity activity) {
        Log.i("Ads", "interstitial shown");
    }
}
