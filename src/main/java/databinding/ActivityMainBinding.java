/*
 * Holds the views of activity_main, looked up once from the inflated root so the home screen reads
 * them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.valtelor.photo.backgroundchanger.R;

/**
 * View binding for activity_main: the slider and the home screen's buttons.
 */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final ViewPager viewPager;
    public final MaterialButton btnNewPicture;
    public final MaterialButton btnSaved;
    public final MaterialButton btnRate;

    private ActivityMainBinding(LinearLayout root) {
        this.root = root;
        this.viewPager = root.findViewById(R.id.viewPager);
        this.btnNewPicture = root.findViewById(R.id.btnNewPicture);
        this.btnSaved = root.findViewById(R.id.btnSaved);
        this.btnRate = root.findViewById(R.id.btnRate);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the layout's root must be a LinearLayout or the cast fails.
        // The constructor is private, so only this method makes a binding.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
