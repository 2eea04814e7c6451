/*
 * Stores and reads string values in the calling activity's private preferences, so each key is
 * scoped to that activity's class.
 */
package com.alrevan.charteringterms;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Global {
    public static void savestate(Activity ctx, String key, String value) {
        SharedPreferences prefs = ctx.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }


    public static String getState(Activity ctx,String key) {
        SharedPreferences prefs = ctx.getPreferences(Context.MODE_PRIVATE);
        // Returns null when the key was never saved.
        return prefs.getString(key,null);
    }
}
