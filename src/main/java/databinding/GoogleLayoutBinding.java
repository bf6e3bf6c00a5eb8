/*
 * Wraps an inflated google_layout view: bind looks up contentView, fails at once if it is absent,
 * and keeps the root and that child, which ExitAdBinding holds as its google field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.valtelor.photo.backgroundchanger.R;

/**
 * View binding for google_layout: contentView is the area the native ad is shown in.
 */
public final class GoogleLayoutBinding {
    public final FrameLayout root;
    public final FrameLayout contentView;

    public GoogleLayoutBinding(FrameLayout root, FrameLayout contentView) {
        this.root = root;
        this.contentView = contentView;
    }

    public static GoogleLayoutBinding bind(View view) {
        FrameLayout contentView = view.findViewById(R.id.contentView);
        if (contentView == null) {
            // Failing here names the missing resource, so a layout without contentView is caught
            // at bind time and not at the first ad.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.contentView));
        }
        // The cast needs view itself to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new GoogleLayoutBinding((FrameLayout) view, contentView);
    }
}
