/*
 * Serves two roles. As an AdMob native-ad listener it publishes loaded ads to a NativeAdViewModel.
 * As a w_2.a_2 it runs two SQL statements on the database passed to a.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import z4.w_2;

/**
 * owner's type depends on the method used: a casts it to w_2, onNativeAdLoaded to NativeAdViewModel.
 */
public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener, w_2.a_2 {
    public final Object owner;

    public NativeAdLoadCallback(Object obj) {
        this.owner = obj;
    }

    @Override
    public Object a(Object obj) {
        w_2 store = (w_2) this.owner;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(store);
        // Deletes every row of log_event_dropped, then sets last_metrics_upload_ms to the value
        // from store.i.a(), which is concatenated into the SQL text.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.i.a()).execute();
        return null;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdViewModel viewModel = (NativeAdViewModel) this.owner;
        // postValue allows delivery from a background thread. Setting the static preloadedAd makes
        // later preloadNativeAd calls on any instance reuse this ad instead of requesting one.
        viewModel.adLiveData.postValue(nativeAd);
        Log.d("LoadNative", "getPreLoadNative: Loaded Native " + nativeAd);
        NativeAdViewModel.preloadedAd = nativeAd;
    }
}
