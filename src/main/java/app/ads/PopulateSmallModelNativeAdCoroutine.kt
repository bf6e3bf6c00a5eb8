/*
 * After one yield, clears NativeAdPreloadViewModel's preloaded ad and loading flag while the
 * activity is live, or sets loading true if it is finishing or destroyed.
 */
package app.ads

import android.app.Activity

suspend fun populateSmallModelNativeAd(
    activity: Activity
) {
    // Suspends once before checking the activity state
    kotlinx.coroutines.yield()
    if (!activity.isFinishing && !activity.isDestroyed) {
        NativeAdPreloadViewModel.preloadedAd = null
        NativeAdPreloadViewModel.loading = false
    } else {
        NativeAdPreloadViewModel.loading = true
    }
}
