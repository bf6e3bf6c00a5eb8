/*
 * Takes a loaded Google Mobile Ads native ad, stores it on the shared NativeBannerAdManager in
 * place of the previous one, and shows it in the given FrameLayout using the small unified layout.
 * The manager supplies the Activity that is used both for the lifecycle check and for inflation.
 * Its nativeAd field is the single slot that holds the ad currently on screen.
 */
package app.ads

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valtelor.photo.backgroundchanger.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdViewPopulator(
    private val adManager: NativeBannerAdManager,
    private val frameLayout: FrameLayout
) : NativeAd.OnNativeAdLoadedListener {
    private val layoutResId = R.layout.ad_unified_small

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // An ad that arrives while the activity is destroyed, finishing or being recreated is
        // destroyed at once instead of being stored, so it is neither shown nor kept in the slot.
        if (adManager.activity.isDestroyed || adManager.activity.isFinishing || adManager.activity.isChangingConfigurations
        ) {
            nativeAd.destroy()
            return
        }

        // The previous ad is destroyed before the new one takes the slot; without this, each
        // reload would drop the earlier ad without ever calling destroy on it.
        val oldAd = adManager.nativeAd
        oldAd?.destroy()
        adManager.nativeAd = nativeAd
        val adView = adManager.activity.layoutInflater
            .inflate(layoutResId, null) as NativeAdView

        // Set the ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.headline

        // These assets aren't guaranteed to be in every NativeAd, so check
        // before trying to display them.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        // Unlike body and call-to-action, which use INVISIBLE and so keep their space, a missing
        // icon is set to GONE so the layout closes around it.
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        // nativeAd is assigned after the asset views are set and filled, so the NativeAdView
        // registers those views for this ad.
        adView.nativeAd = nativeAd
        val mediaContent = nativeAd.mediaContent

        if (mediaContent != null) {
            val vc = mediaContent.videoController
            // Only attach video callbacks when the ad carries video content
            val hasVideoContent = vc.hasVideoContent()
            if (hasVideoContent) {
                vc.setVideoLifecycleCallbacks(EmptyAdCallback())
            }
        }

        // Clearing the frame first means a repeated load replaces the shown ad instead of stacking
        // another view on top of it.
        frameLayout.removeAllViews()
        frameLayout.addView(adView)

    }
}
