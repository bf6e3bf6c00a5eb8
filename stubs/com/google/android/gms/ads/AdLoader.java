// Stand-in for Google Mobile Ads' AdLoader: loads a blank native ad on the main looper, no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // Unlike the SDK, no request is sent: StandInNetwork.loadError alone decides the outcome,
        // which arrives on the main looper with a blank NativeAd before onAdLoaded.
        StandInNetwork.post(() -> {
            LoadAdError error = StandInNetwork.loadError(builder.context, builder.adUnitId);
            if (error != null) {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(error);
                }
                return;
            }
            if (builder.nativeAdListener != null) {
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd());
            }
            if (builder.adListener != null) {
                builder.adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
