package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Holds at most one ad. The field is filled only through InterstitialLoadCallback.
 */
public final class InterstitialLoader {
    @SuppressLint({"StaticFieldLeak"})
    public static InterstitialLoader instance;
    public InterstitialCallback callback;
    public LinearLayout container;
    public final Context context;
    public n5.a_2 interstitialAd;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    /**
     * adUnitId must not be null. An empty id requests nothing; while an ad is held, the call only
     * logs.
     */
    public final void loadInterstitial(String adUnitId) {
        Log.d("TAG", "loadInterstitial:startEnter ");
        if (this.interstitialAd == null) {
            Context ctx = this.context;
            if (adUnitId.length() == 0) {
                this.interstitialAd = null;
            } else {
                Log.d("TAG", "loadInterstitial: 1111");
                if (this.interstitialAd == null) {
                    Log.d("TAG", "loadInterstitial: mInterstitialAd");
                    d5.e_2.a_2 requestBuilder = new d5.e_2.a_2();
                    n5.a_2.b(ctx, adUnitId, new d5.e_2(requestBuilder), new InterstitialLoadCallback(this));
                }
            }
            // Logged even when the id was empty and no request was made.
            Log.d("TAG", "loadInterstitial:CallLoadAd ");
        }
    }
}
