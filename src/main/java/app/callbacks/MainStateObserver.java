package app.callbacks;

import app.ads.NativeAdPreloadViewModel;

public final class MainStateObserver implements androidx.lifecycle.t_2 {
    public static final MainStateObserver instance = new MainStateObserver();

    @Override
    public final void d(Object obj) {
        // Stores each emitted ad in a static slot, replacing any earlier one.
        r5.b_2 ad = (r5.b_2) obj;
        NativeAdPreloadViewModel.pendingAd = ad;
    }
}
