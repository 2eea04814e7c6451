/* Stand-in for the ads SDK (play-services-ads is not served here): no ad service, only a log line. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
