/*
 * Three shared instances serve different roles through one class: a LiveData observer storing a
 * NativeAd, a provider reporting the device form factor from a Context, and a no-op task
 * completion listener.
 */
package app.callbacks;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.Observer;

import app.ads.NativeAdPreloadViewModel;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DeviceTypeProvider implements Observer, o9.f_2.a_2, OnCompleteListener {
    public static final DeviceTypeProvider lifecycleObserver = new DeviceTypeProvider();
    public static final DeviceTypeProvider deviceTypeProvider = new DeviceTypeProvider();
    public static final DeviceTypeProvider taskListener = new DeviceTypeProvider();

    @Override
    public void onComplete(Task it) {
        // Nothing to do when the review flow completes.
    }

    @Override
    public String b(Object obj) {
        Context context = (Context) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks features in order and returns the first match: tv, watch, auto on API 23 and up,
        // embedded on API 26 and up, else an empty string. Example: a watch that also reports
        // automotive returns watch.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public void onChanged(Object obj) {
        NativeAd ad = (NativeAd) obj;
        NativeAdPreloadViewModel.pendingAd = ad;
    }
}
