/*
 * Shared listener for Mobile Ads initialization that ignores the status, so initialization can be
 * started with no follow-up work here.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class LoadingAdListener implements OnInitializationCompleteListener {

    public static final LoadingAdListener instance = new LoadingAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus adEvent) {
        // Intentionally empty.
    }
}
