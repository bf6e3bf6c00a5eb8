package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.valtelor.photo.backgroundchanger.activity.MainActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        int nextItem;
        switch (kind) {
            // With 3 items, pages go 0, 1, 2, then back to 0. An empty list also lands on 0, since
            // the size minus 1 is -1.
            case 0:
                final MainActivity.SliderTask task = (MainActivity.SliderTask) target;
                // Advance to the next page, wrapping back to the first after the last.
                if (task.binding.viewPager.getCurrentItem() < task.items.size() - 1) {
                    ViewPager viewPager = task.binding.viewPager;
                    nextItem = viewPager.getCurrentItem() + 1;
                } else {
                    nextItem = 0;
                }
                task.binding.viewPager.setCurrentItem(nextItem);
                return;
            default:
                // Other kinds settled a side sheet through a private Material class; not served here.
                return;
        }
    }
}
