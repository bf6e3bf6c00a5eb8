/*
 * Routes a click by kind. Kind 0 finishes a SecondScreen, and kind 1 handles a tap on a
 * SavedImagesAdapter row. Any other kind dismisses an ExitDialogFragment, notifies its
 * DialogActionListener and sets the static GestureUtils.actionTaken. In selection mode, a row tap
 * flips its checkbox and adds or removes the image path in the owning activity's selectedPaths;
 * outside selection mode it opens ViewPagerImagesActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.valtelor.photo.backgroundchanger.activity.SavedImagesListActivity;
import com.valtelor.photo.backgroundchanger.activity.SecondScreen;
import com.valtelor.photo.backgroundchanger.activity.ViewPagerImagesActivity;

import adapter.SavedImagesAdapter;
import app.ads2.ExitDialogFragment;
import listeners.DialogActionListener;
import image.GestureUtils;
import data.ImageStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Also serves as the index of the removal loop below.
        int i = 0;
        if (this.kind == 0) {
            SecondScreen screen = (SecondScreen) this.target;
            Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.finish();
            return;
        }
        if (this.kind != 1) {
            ExitDialogFragment dialog = (ExitDialogFragment) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // dismiss runs before the listener is called, and actionTaken is set afterwards in the
            // static GestureUtils state.
            dialog.dismiss();
            DialogActionListener listener = dialog.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            listener.onDialogAction();
            GestureUtils.actionTaken = true;
            return;
        }
        // Assumes the adapter's callback is a SavedImagesListActivity.SelectionCallback; that cast
        // is repeated in each branch.
        SavedImagesAdapter.SavedImageHolder holder = (SavedImagesAdapter.SavedImageHolder) this.target;
        SavedImagesAdapter adapter = holder.adapter;
        if (adapter.selectionMode) {
            if (holder.checkBox.isChecked()) {
                holder.checkBox.setChecked(false);
                SavedImagesListActivity.SelectionCallback callback = (SavedImagesListActivity.SelectionCallback) holder.adapter.callback;
                // The path comes from the static ImageStore.imagePaths at the holder's position,
                // so that list must match the adapter's order.
                String path = ImageStore.imagePaths.get(holder.position());
                holder.position();
                // Removes the first selected path that matches, ignoring case
                for (; i < callback.activity.selectedPaths.size(); i++) {
                    try {
                        // Compares ignoring case and removes only the first match, so duplicate
                        // entries after it remain. An exception is printed and the scan goes on.
                        if (callback.activity.selectedPaths.get(i).equalsIgnoreCase(path)) {
                            callback.activity.selectedPaths.remove(i);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.checkBox.setChecked(true);
                // Alpha 150 black dims the checked thumbnail.
                holder.imageView.setColorFilter(Color.argb(150, 0, 0, 0));
                SavedImagesListActivity.SelectionCallback callback = (SavedImagesListActivity.SelectionCallback) holder.adapter.callback;
                String path = ImageStore.imagePaths.get(holder.position());
                holder.position();
                // Added with no duplicate check.
                callback.activity.selectedPaths.add(path);
            }
            ((SavedImagesListActivity.SelectionCallback) holder.adapter.callback).refresh();
            return;
        }
        SavedImagesListActivity.SelectionCallback callback = (SavedImagesListActivity.SelectionCallback) adapter.callback;
        // Sends the row index as the position extra and starts the activity from the callback's
        // activity.
        int position = holder.position();
        Objects.requireNonNull(callback);
        Intent intent = new Intent(callback.activity, ViewPagerImagesActivity.class);
        intent.putExtra("position", position);
        callback.activity.startActivity(intent);
    }

    public SelectionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
