package app.callbacks;

import i5.a_2;

public final class LoadingAdListener implements i5.b_2 {

    /**
     * Shared listener whose callback ignores every event it receives.
     */
    public static final LoadingAdListener instance = new LoadingAdListener();

    @Override
    public final void a(a_2 adEvent) {
        // Intentionally empty.
    }
}
