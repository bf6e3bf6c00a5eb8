/*
 * Loads and shows one AdMob interstitial at a time. loadInterstitial requests an ad, and
 * InterstitialLoadCallback stores the result in interstitialAd. showInterstitial then either
 * schedules AdShowTask or reports completion straight away. The callbacks share interstitialAd:
 * they set it on load and clear it on load failure, display, show failure and dismissal. callback
 * must be set before showInterstitial runs without an ad or an ad closes, or requireNonNull
 * throws.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

public final class InterstitialLoader {
    /**
     * Static holder for a shared loader; this class itself never assigns it.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static InterstitialLoader instance;
    public InterstitialCallback callback;
    public LinearLayout container;
    public final Context context;
    public InterstitialAd interstitialAd;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    public final void loadInterstitial(String adUnitId) {
        Log.d("TAG", "loadInterstitial:startEnter ");
        // Only one ad is held. While one is stored, a call does nothing past the first log line.
        // An empty ad unit id leaves interstitialAd null and sends no request.
        if (this.interstitialAd == null) {
            Context ctx = this.context;
            if (adUnitId.length() == 0) {
                this.interstitialAd = null;
            } else {
                Log.d("TAG", "loadInterstitial: 1111");
                if (this.interstitialAd == null) {
                    Log.d("TAG", "loadInterstitial: mInterstitialAd");
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    InterstitialAd.load(ctx, adUnitId, requestBuilder.build(), new InterstitialLoadCallback(this));
                }
            }
            Log.d("TAG", "loadInterstitial:CallLoadAd ");
        }
    }

    /**
     * container is replaced on every call. A ready ad is shown 1000 ms later on the main thread
     * through AdShowTask, with the container shown meanwhile; without one the callback runs at once.
     */
    public final void showInterstitial(Activity activity, LinearLayout linearLayout) {
        this.container = linearLayout;
        if (this.interstitialAd != null) {
            linearLayout.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(new AdShowTask(activity, this), 1000L);
        } else {
            InterstitialCallback cb = this.callback;
            Objects.requireNonNull(cb);
            cb.onAdFinished();
        }
    }
}
