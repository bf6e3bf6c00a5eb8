package app.callbacks;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdFallbackListener;
import app.ads.NativeBannerAdManager;
import app.ads.ShimmerAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.romainpiel.shimmer.ShimmerTextView;
import com.valtelor.photo.backgroundchanger.R;

/**
 * Base of the app's screens: requests the banners that fill a screen's ad slot. The shimmer
 * placeholder is hidden once the banner loads or fails.
 */
public class BaseActivity extends AppCompatActivity {
    public NativeBannerAdManager adManager;

    /**
     * A standard banner, kept as the screen's adMobView; it stays hidden until it has loaded.
     */
    public void loadBannerAd(FrameLayout container, ShimmerTextView shimmerTextView) {
        adManager = new NativeBannerAdManager(this);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_advertisement));
        adView.setAdSize(AdSize.BANNER);
        adView.setVisibility(View.GONE);
        adManager.setAdMobView(adView);
        container.removeAllViews();
        container.addView(adView);
        adView.setAdListener(new ShimmerAdListener(adManager, shimmerTextView, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * An anchored adaptive banner as wide as the screen; the container is shown once it has loaded.
     */
    public void loadAdaptiveBanner(FrameLayout container, ShimmerTextView shimmerTextView) {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_advertisement));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        container.removeAllViews();
        container.addView(adView);
        adView.setAdListener(new AdFallbackListener(shimmerTextView, container));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
