/*
 * Logs the screen going on or off: startScreenListener registers this receiver for just those two
 * actions with the context it was built with, and unregisterScreenListener removes it from that
 * same context.
 */
package com.talnolor.shell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talnolor.shell.utils.Log;

/** Listens for the screen going on and off, and logs each. */
public class ScreenObserver extends BroadcastReceiver {
    private static final String TAG = "ScreenObserver";
    private final Context context;

    ScreenObserver(Context context) {
        this.context = context;
    }

    void startScreenListener() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(this, filter);
    }

    public void unregisterScreenListener() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than screen on is logged as screen off, which holds because the filter
        // admits only the two.
        Log.d(TAG, Intent.ACTION_SCREEN_ON.equals(intent.getAction()) ? "screen on" : "screen off");
    }
}
