package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.valtelor.photo.backgroundchanger.R;

/**
 * View binding for activity_splash: the ad loading indicator and the Continue button shown when
 * no ad comes.
 */
public final class ActivitySplashBinding {
    public final FrameLayout root;
    public final LinearLayout loadingView;
    public final MaterialButton continueView;

    private ActivitySplashBinding(FrameLayout root) {
        this.root = root;
        this.loadingView = root.findViewById(R.id.loadingView);
        this.continueView = root.findViewById(R.id.continueView);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return new ActivitySplashBinding((FrameLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }
}
