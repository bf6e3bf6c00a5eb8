/*
 * Reacts to the splash app-open ad leaving the screen, either by dismissal or by failing to show.
 * It updates the splash views and, on dismissal only, moves to MainActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.MainActivity;
import com.valtelor.photo.backgroundchanger.activity.SplashAppActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashLoadCallback extends FullScreenContentCallback {

    /**
     * Activity whose binding's loadingView and continueView this callback toggles, and from which
     * MainActivity is started.
     */
    public final SplashAppActivity activity;

    public SplashLoadCallback(SplashAppActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismissed hides the loading view and opens MainActivity. Failed to show shows the continue view and hides
     * loading without navigating.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        this.activity.binding.loadingView.setVisibility(View.GONE);
        // No finish call follows, so this callback itself does not close the splash activity.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.activity.binding.continueView.setVisibility(View.VISIBLE);
        this.activity.binding.loadingView.setVisibility(View.GONE);
    }
}
