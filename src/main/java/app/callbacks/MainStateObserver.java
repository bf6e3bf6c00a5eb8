/*
 * Observer that writes each emitted NativeAd into the static NativeAdPreloadViewModel.pendingAd,
 * replacing any earlier value; one instance is shared.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import app.ads.NativeAdPreloadViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

public final class MainStateObserver implements Observer {
    public static final MainStateObserver instance = new MainStateObserver();

    @Override
    public final void onChanged(Object obj) {
        NativeAd ad = (NativeAd) obj;
        NativeAdPreloadViewModel.pendingAd = ad;
    }
}
