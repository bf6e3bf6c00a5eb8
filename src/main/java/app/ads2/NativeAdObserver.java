package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.ads.NativeAdViewModel;
import app.ads.NativeAdViewPopulator;
import app.ads.NativeBannerAdManager;

/**
 * Watches the exit dialog's loadingState: a loaded ad (the one the ad observer stored in
 * NativeAdViewModel.pendingAd) is shown in the google area, a failed load hides the area.
 */
public final class NativeAdObserver implements Observer<Boolean> {
    public final ExitDialogFragment fragment;

    public NativeAdObserver(ExitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loaded) {
        FrameLayout area = fragment.binding.google.contentView;
        if (!loaded) {
            area.setVisibility(View.GONE);
        } else if (NativeAdViewModel.pendingAd != null) {
            new NativeAdViewPopulator(new NativeBannerAdManager(fragment.requireActivity()), area)
                    .onNativeAdLoaded(NativeAdViewModel.pendingAd);
        }
    }
}
