package callbacks;

import android.content.Intent;
import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.CutImageActivity;
import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

/**
 * kind 0: opens the eraser on the editor's cut-out. The eraser edits that bitmap in place, so the
 * editor shows the result when it comes back.
 */
public final class SetImageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SetImageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            SecondScreen screen = (SecondScreen) target;
            // Nothing to erase until the cut-out is made.
            if (screen.cutoutBitmap == null) {
                return;
            }
            SecondScreen.sharedBitmap = screen.cutoutBitmap;
            screen.startActivity(new Intent(screen, CutImageActivity.class));
        }
    }
}
