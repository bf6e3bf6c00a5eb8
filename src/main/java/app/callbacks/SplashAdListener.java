package app.callbacks;

import i5.a_2;

public final class SplashAdListener implements i5.b_2 {

    /**
     * Shared listener whose callback ignores every event it receives.
     */
    public static final SplashAdListener instance = new SplashAdListener();

    @Override
    public final void a(a_2 it) {
        // Intentionally empty.
    }
}
