/*
 * Shared Mobile Ads initialization listener that ignores the reported status and triggers nothing,
 * so the caller proceeds independently of it.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SplashAdListener implements OnInitializationCompleteListener {

    public static final SplashAdListener instance = new SplashAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        // Intentionally empty.
    }
}
