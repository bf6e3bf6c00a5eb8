// Stand-in for Google Mobile Ads' MobileAds: initialisation completes on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandInNetwork.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
