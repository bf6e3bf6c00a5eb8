// Stand-in helper of the Google Mobile Ads stand-ins (no SDK class): no network; a load fills on the main looper unless it has no ad unit id or no network is connected.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class StandInNetwork {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private StandInNetwork() {
    }

    /** The error a load of adUnitId meets now, or null when it fills. */
    public static LoadAdError loadError(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(1, "Invalid request: no ad unit id", DOMAIN);
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new LoadAdError(2, "Network error", DOMAIN);
        }
        return null;
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** A full-screen ad's show: reports shown, then dismissed, on the main looper. */
    public static void show(FullScreenContentCallback callback) {
        if (callback != null) {
            post(callback::onAdShowedFullScreenContent);
            post(callback::onAdDismissedFullScreenContent);
        }
    }
}
