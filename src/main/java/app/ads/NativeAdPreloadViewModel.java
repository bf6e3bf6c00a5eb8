/*
 * ViewModel that requests an AdMob native ad and reports progress through LiveData. Its load guard
 * and ad cache are static and shared by every instance. preloadNativeAd posts the cached ad if one
 * exists, starts a request if none is running, and otherwise only reports loading as TRUE.
 * PreloadNativeAdListener receives the ad itself, while the anonymous AdListener clears the static
 * loading flag and posts the outcome to this instance's loadingState.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.PreloadNativeAdListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.valtelor.photo.backgroundchanger.R;

import java.util.Objects;

public final class NativeAdPreloadViewModel extends ViewModel {
    /**
     * Static, so a load started by one instance blocks new requests from every other instance
     * until it ends.
     */
    public static boolean loading;
    public static NativeAd pendingAd;
    public static NativeAd preloadedAd;
    public MutableLiveData<NativeAd> adLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public final void preloadNativeAd(Activity activity) {
        Log.d("LoadNative", "getPreLoadNative: Fun called");
        String string = activity.getResources().getString(R.string.native_advertisement);
        // With an empty ad unit string the call posts nothing, so observers of adLiveData and
        // loadingState keep their old values.
        if (!(string.length() == 0)) {
            if (preloadedAd != null) {
                Log.d("LoadNative", "getPreLoadNative: Already Load Ad");
                // A cached ad is reposted with no new request, and loadingState reads TRUE just as
                // after a successful load.
                this.adLiveData.postValue(preloadedAd);
                this.loadingState.postValue(Boolean.TRUE);
                return;
            }
            if (!loading) {
                // Set before the request goes out, so a second call during the load takes the
                // pending branch below instead of sending a duplicate.
                loading = true;
                PreloadNativeAdListener nativeAdListener = new PreloadNativeAdListener(this);
                // loading is cleared when the load ends, so a call after a failed load asks again.
                AdListener adListener = new AdListener() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError error) {
                        NativeAdPreloadViewModel.loading = false;
                        NativeAdPreloadViewModel.this.loadingState.postValue(Boolean.FALSE);
                        Log.d("LoadNative", "getPreLoadNative: error Native " + error);
                    }

                    @Override
                    public final void onAdLoaded() {
                        NativeAdPreloadViewModel.loading = false;
                        NativeAdPreloadViewModel.this.loadingState.postValue(Boolean.TRUE);
                    }
                };
                // The loader pairs the ad listener with the outcome listener; one request asks for
                // a single native ad.
                AdLoader adLoader = new AdLoader.Builder(activity, string).forNativeAd(nativeAdListener).withAdListener(adListener).build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                adLoader.loadAd(requestBuilder.build());
                return;
            }
            Log.d("LoadNative", "getPreLoadNative: pending request already");
            // While another load runs, this instance gets TRUE on loadingState but no ad on
            // adLiveData from this call.
            this.loadingState.postValue(Boolean.TRUE);
        }
    }
}
