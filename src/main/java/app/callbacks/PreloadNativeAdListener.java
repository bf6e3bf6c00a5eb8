package app.callbacks;

import android.util.Log;

import app.ads.NativeAdPreloadViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands each loaded ad to the preload view model and keeps it in that model's own static cache.
 */
public final class PreloadNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdPreloadViewModel viewModel;

    public PreloadNativeAdListener(NativeAdPreloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        viewModel.adLiveData.postValue(nativeAd);
        Log.d("LoadNative", "getPreLoadNative: Loaded Native " + nativeAd);
        NativeAdPreloadViewModel.preloadedAd = nativeAd;
    }
}
