// Stand-in for Meta Audience Network's NativeAdBase: a blank native ad, loaded on the main looper, no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the Audience Network SDK, this stub never fetches anything: an ad fills whenever
 * AdError.loadError reports no error, and its texts stay empty.
 */
public abstract class NativeAdBase implements Ad {
    private final Context context;
    private final String placementId;

    protected NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        // No request goes out here, as it would in the SDK; the outcome is posted to the main
        // looper, and a null config or listener drops it.
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = AdError.loadError(context, placementId);
            if (config == null || config.listener == null) {
                return;
            }
            if (error != null) {
                config.listener.onError(this, error);
            } else {
                config.listener.onAdLoaded(this);
            }
        });
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    public class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
