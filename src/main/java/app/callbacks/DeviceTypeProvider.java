package app.callbacks;

import android.content.Context;
import android.os.Build;

import app.ads.NativeAdPreloadViewModel;

import p8.a_2;

/**
 * Three shared instances, each used through a different interface; the methods keep no state.
 */
public final class DeviceTypeProvider implements androidx.lifecycle.t_2, o9.f_2.a_2, a_2 {
    public static final DeviceTypeProvider lifecycleObserver = new DeviceTypeProvider();
    public static final DeviceTypeProvider deviceTypeProvider = new DeviceTypeProvider();
    public static final DeviceTypeProvider taskListener = new DeviceTypeProvider();

    @Override
    public void a(p8.n_2 it) {
        // Nothing to do when the review flow completes.
    }

    @Override
    public String b(Object obj) {
        Context context = (Context) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in order and the first match wins: tv, watch, auto on API 23+, then embedded
        // on API 26+. Anything else yields an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public void d(Object obj) {
        r5.b_2 ad = (r5.b_2) obj;
        NativeAdPreloadViewModel.pendingAd = ad;
    }
}
