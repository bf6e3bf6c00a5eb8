package databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.romainpiel.shimmer.ShimmerTextView;

/**
 * The banner slot of layout ad_banner: the container the banner goes into and the shimmering
 * "Ad loading" text shown until it fills.
 */
public final class AdBinding {
    public final View root;
    public final FrameLayout adaptiveContainer;
    public final ShimmerTextView shimmerTextViewMedium;

    public AdBinding(View root, FrameLayout adaptiveContainer, ShimmerTextView shimmerTextViewMedium) {
        this.root = root;
        this.adaptiveContainer = adaptiveContainer;
        this.shimmerTextViewMedium = shimmerTextViewMedium;
    }

    /** Binds the included ad_banner whose root is view. */
    public static AdBinding bind(View view) {
        return new AdBinding(view, view.findViewById(com.valtelor.photo.backgroundchanger.R.id.adaptiveContainer),
                view.findViewById(com.valtelor.photo.backgroundchanger.R.id.shimmerTextViewMedium));
    }
}
