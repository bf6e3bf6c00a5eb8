/*
 * Video lifecycle callback that overrides nothing, so every event gets the base class behaviour.
 */
package app.ads;

public final class EmptyAdCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
}
