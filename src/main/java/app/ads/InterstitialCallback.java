package app.ads;

/**
 * Told when an interstitial has been dismissed or could not be shown, so the waiting screen can
 * move on.
 */
public interface InterstitialCallback {
    void onAdFinished();
}
