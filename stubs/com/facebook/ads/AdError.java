// Stand-in for Meta Audience Network's AdError; loadError is the stand-ins' own check (no network).
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }

    /** The error a load of placementId meets now: no placement id or no connected network; null when it fills. */
    static AdError loadError(Context context, String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            return new AdError(2001, "Internal Error: no placement id");
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new AdError(1000, "Network Error");
        }
        return null;
    }
}
