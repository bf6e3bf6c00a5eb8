/*
 * For kind 1, builds the eraser screen's two EraseViews once the image container has a size. It
 * reposts itself until layout has happened. It then scales CutImageActivity.bitmap to fit inside
 * the container with its aspect ratio kept, and centres both views at that size. Any other kind
 * does nothing.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtelor.photo.backgroundchanger.activity.CutImageActivity;

import eraser.EraseView;

/**
 * The eraser screen's posted steps, chosen by kind: 1 puts the edited view (mView) and the faded
 * original behind it (bView) over the bitmap, fitted to the image container.
 */
public final class PlaceEraseViewsRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PlaceEraseViewsRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            CutImageActivity activity = (CutImageActivity) target;
            RelativeLayout container = activity.fl_main_image;
            // Waits for the container's first layout.
            if (container.getWidth() == 0 || container.getHeight() == 0) {
                container.post(this);
                return;
            }
            Bitmap bitmap = CutImageActivity.bitmap;
            // The smaller factor makes the whole image fit. For a 1080x1500 container and a
            // 2000x1000 bitmap, min(0.54, 1.5) gives 0.54, so the views become 1080x540.
            float scale = Math.min(container.getWidth() / (float) bitmap.getWidth(),
                    container.getHeight() / (float) bitmap.getHeight());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            activity.mView = new EraseView(activity);
            // startEditing must run first, because bView shows mView.originalBitmap.
            activity.mView.startEditing(bitmap);
            activity.bView = new EraseView(activity);
            activity.bView.setImageBitmap(activity.mView.originalBitmap);
            activity.bView.setAlpha(0.4f);
            activity.bView.setVisibility(View.GONE);
            // Added first, so bView is drawn beneath mView.
            container.addView(activity.bView, params);
            // A copy gives mView its own params with the same size and centring rule.
            container.addView(activity.mView, new RelativeLayout.LayoutParams(params));
        }
    }
}
