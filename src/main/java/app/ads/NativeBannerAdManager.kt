/*
 * Loads a com.facebook.ads native banner and, once it loads, inflates it into a NativeAdLayout,
 * fills in its text, adds the ad-options view and registers the title and call-to-action for
 * clicks. The class also holds state that other code uses: NativeAdViewPopulator reads the
 * Activity and replaces the Google nativeAd slot, destroying the old ad before it stores a new
 * one. loadAd may be called repeatedly, and bannerAd always refers to the latest request. The
 * shimmer placeholder is hidden when that request loads or when any request fails.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.valtelor.photo.backgroundchanger.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.romainpiel.shimmer.ShimmerTextView

class NativeBannerAdManager(context: Activity) {
    var activity: Activity = context
    var bannerLayout: LinearLayout? = null
    /**
     * Google native ad slot; NativeAdViewPopulator destroys the value held here before assigning a
     * new one, so that path keeps at most one ad here.
     */
    var nativeAd: NativeAd? = null
    var bannerAd: NativeBannerAd? = null
    var adMobView: AdView? = null


    /**
     * context creates the ad, supplies the placement id string and inflates the banner;
     * shimmerTextView is the loading placeholder; nativeAdLayout receives the banner and is made
     * visible only on success.
     */
    fun loadAd(
        context: Context,
        shimmerTextView: ShimmerTextView,
        nativeAdLayout: NativeAdLayout
    ) {
        // Each call destroys and replaces bannerAd, so a late callback from an earlier request
        // fails the check in onAdLoaded and is dropped.
        bannerAd?.destroy()
        bannerAd = NativeBannerAd(
            context,
            context.resources.getString(R.string.facebook_advertisement_native_banner)
        )
        // bannerAd is a mutable property, so it cannot be smart-cast to non-null; !! relies on the
        // assignment just above.
        bannerAd!!.loadAd(
            bannerAd!!.buildLoadAdConfig()
                .withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad) {
                        // Native ad finished downloading all assets
                    }

                    // Errors are not checked against the current bannerAd, so a failure from any
                    // request hides the placeholder, and nativeAdLayout's visibility is left as it
                    // was.
                    override fun onError(ad: Ad, adError: AdError) {
                        // Native ad failed to load
                        shimmerTextView.visibility = View.GONE
                    }

                    override fun onAdLoaded(ad: Ad) {
                        // Ignore callbacks for an ad other than the current one
                        if (bannerAd == null || bannerAd != ad) {
                            return
                        }
                        (bannerAd as? NativeBannerAd)?.unregisterView()

                        // Inflate Native Ad into Container
                        bannerLayout =
                            LayoutInflater.from(context)
                                    .inflate(
                                        R.layout.facebook_native_banner,
                                        nativeAdLayout,
                                        false
                                    ) as LinearLayout
                        // Inflating with attachToRoot false uses nativeAdLayout only for layout
                        // params; the container is then cleared so a reload replaces the previous
                        // banner instead of adding a second one.
                        nativeAdLayout.removeAllViews()
                        nativeAdLayout.addView(bannerLayout)

                        // Set the Text.
                        (bannerLayout?.findViewById<TextView>(R.id.native_ad_social_context) as TextView).text =
                            (bannerAd as? NativeBannerAd)?.adSocialContext
                        bannerLayout?.findViewById<Button>(R.id.native_ad_call_to_action)?.setText(
                            (bannerAd as? NativeBannerAd)?.adCallToAction
                        )
                        // When hasCallToAction() returns false the button is set to INVISIBLE, so
                        // the row keeps its size.
                        bannerLayout?.findViewById<Button>(R.id.native_ad_call_to_action)?.visibility =
                            if ((bannerAd as? NativeBannerAd)?.hasCallToAction() !!) View.VISIBLE else View.INVISIBLE
                        (bannerLayout?.findViewById<TextView>(R.id.native_ad_title) as TextView).text =
                            (bannerAd as? NativeBannerAd)?.advertiserName
                        (bannerLayout?.findViewById<TextView>(R.id.native_ad_sponsored_label) as TextView).text =
                            (bannerAd as? NativeBannerAd)?.sponsoredTranslation

                        // Create a list of clickable views
                        val clickableViews: MutableList<View> = ArrayList()
                        // Only the title and the call-to-action button are click targets; the
                        // social context, the sponsored label and the options area are not in the
                        // list.
                        clickableViews.add((bannerLayout?.findViewById<TextView>(R.id.native_ad_title) as TextView))
                        clickableViews.add((bannerLayout?.findViewById<Button>(R.id.native_ad_call_to_action)) as Button);

                        val adChoicesContainer = bannerLayout?.findViewById<RelativeLayout>(R.id.ad_choices_container)
                        val adOptionsView = AdOptionsView(
                            context,
                            bannerAd,
                            nativeAdLayout
                        )
                        // The container is cleared so it holds a single AdOptionsView, inserted at
                        // index 0.
                        adChoicesContainer!!.removeAllViews()
                        adChoicesContainer.addView(adOptionsView, 0)

                        // Register the Title and CTA button to listen for clicks.
                        val nativeAdIcon = bannerLayout!!.findViewById<MediaView>(R.id.native_icon_view)
                        // This call ties the whole banner, the MediaView icon and the clickable
                        // views to the ad; it runs after all text is set and the banner is
                        // attached to the layout.
                        bannerAd?.registerViewForInteraction(
                            bannerLayout,
                            nativeAdIcon,
                            clickableViews
                        )
                        // The layout is shown and the placeholder removed only after registration
                        // finishes, so the banner never appears half filled.
                        nativeAdLayout.visibility = View.VISIBLE
                        shimmerTextView.visibility = View.GONE
                    }

                    override fun onAdClicked(ad: Ad) {
                        // Ad clicked callback
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        // Ad impression logged callback
                    }
                })
                .build()
        )
    }

}
