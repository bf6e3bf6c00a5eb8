/*
 * After one yield, clears NativeAdViewModel's preloaded ad and loading flag while the activity is
 * live, or sets loading true if it is finishing or destroyed.
 */
package app.ads

import android.app.Activity

suspend fun populateFullModelNativeAd(
    activity: Activity
) {
    // Suspends once before checking the activity state
    kotlinx.coroutines.yield()
    if (!activity.isFinishing && !activity.isDestroyed) {
        NativeAdViewModel.preloadedAd = null
        NativeAdViewModel.loading = false
    } else {
        NativeAdViewModel.loading = true
    }
}
