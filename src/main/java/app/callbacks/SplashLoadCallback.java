package app.callbacks;

import android.content.Intent;

import com.valtelor.photo.backgroundchanger.activity.MainActivity;
import com.valtelor.photo.backgroundchanger.activity.SplashAppActivity;

import d5.a_2;

public final class SplashLoadCallback extends androidx.activity.result.c_2 {

    public final SplashAppActivity activity;

    public SplashLoadCallback(SplashAppActivity activity) {
        this.activity = activity;
    }

    /**
     * a() hides the loading view and opens MainActivity. b() shows the continue view and hides
     * loading without navigating. Visibility 8 is GONE and 0 is VISIBLE.
     */
    @Override
    public final void a() {
        this.activity.binding.loadingView.setVisibility(8);
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    }

    @Override
    public final void b(a_2 error) {
        this.activity.binding.continueView.setVisibility(0);
        this.activity.binding.loadingView.setVisibility(8);
    }
}
