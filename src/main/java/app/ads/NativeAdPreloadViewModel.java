package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.s_2;

import app.callbacks.PreloadNativeAdListener;

import com.valtelor.photo.backgroundchanger.R;

import java.util.Objects;

import k5.c3_2;
import k5.d3_2;
import k5.g0;
import k5.u3_2;

import n6.kw;
import n6.lt;
import n6.y20;

/**
 * These statics are separate from NativeAdViewModel's, so an ad cached by one is not seen by the
 * other.
 */
public final class NativeAdPreloadViewModel extends h0_2 {
    public static boolean loading;
    public static r5.b_2 pendingAd;
    public static r5.b_2 preloadedAd;
    public s_2<r5.b_2> adLiveData = new s_2<>();
    public s_2<Boolean> loadingState = new s_2<>();

    public final void preloadNativeAd(Activity activity) {
        Log.d("LoadNative", "getPreLoadNative: Fun called");
        String string = activity.getResources().getString(R.string.native_advertisement);
        // An empty ad unit id returns without touching loadingState.
        if (!(string.length() == 0)) {
            // A cached ad is handed out at once and no new request is made.
            if (preloadedAd != null) {
                Log.d("LoadNative", "getPreLoadNative: Already Load Ad");
                this.adLiveData.j(preloadedAd);
                this.loadingState.j(Boolean.TRUE);
                return;
            }
            // Only one request runs at a time across instances. Callers arriving during it only
            // see TRUE.
            if (!loading) {
                loading = true;
                k5.n_2 adClient = k5.p_2.f.b;
                lt adapterFactory = new lt();
                Objects.requireNonNull(adClient);
                g0 builder = (g0) new k5.j_2(adClient, activity, string, adapterFactory).d(activity, false);
                // Loaded ads go to PreloadNativeAdListener, not NativeAdLoadCallback, so the other
                // class's cache is left alone.
                PreloadNativeAdListener nativeAdListener = new PreloadNativeAdListener(this);
                try {
                    builder.Q0(new kw(nativeAdListener));
                } catch (RemoteException e) {
                    y20.h("Failed to add google native ad listener", e);
                }
                // loading is cleared only in d. After b, later calls take the pending branch and
                // request nothing.
                d5.c_2 adListener = new d5.c_2() {
                    @Override
                    public final void b(d5.j_2 error) {
                        NativeAdPreloadViewModel.this.loadingState.j(Boolean.FALSE);
                        Log.d("LoadNative", "getPreLoadNative: error Native " + error);
                    }

                    @Override
                    public final void d() {
                        NativeAdPreloadViewModel.loading = false;
                        NativeAdPreloadViewModel.this.loadingState.j(Boolean.TRUE);
                    }
                };
                try {
                    builder.S0(new u3_2(adListener));
                } catch (RemoteException e) {
                    y20.h("Failed to set AdListener.", e);
                }
                d5.d_2 adLoader;
                // If building fails, a loader is made from a c3_2 so the request below still has a
                // target.
                try {
                    adLoader = new d5.d_2(activity, builder.b());
                } catch (RemoteException e) {
                    y20.e("Failed to build AdLoader.", e);
                    d3_2 fallback = new d3_2();
                    adLoader = new d5.d_2(activity, new c3_2(fallback));
                }
                d5.e_2.a_2 requestBuilder = new d5.e_2.a_2();
                adLoader.a(new d5.e_2(requestBuilder));
                return;
            }
            Log.d("LoadNative", "getPreLoadNative: pending request already");
            this.loadingState.j(Boolean.TRUE);
        }
    }
}
