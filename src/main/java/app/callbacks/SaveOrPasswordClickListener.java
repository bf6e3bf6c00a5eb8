/*
 * Runs one of two click actions, chosen by kind. Kind 0 makes sure a Background Eraser folder
 * exists under StoragePaths.baseDirectory. It then copies the SecondScreen content view's drawing
 * cache into the static SecondScreen.sharedBitmap and starts LoadingAdActivity with the extras
 * activity 4 and isAdMobs true. Any other kind switches a PasswordToggleHolder's field between
 * masked and plain text and keeps the cursor position.
 */
package app.callbacks;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.valtelor.photo.backgroundchanger.activity.LoadingAdActivity;
import com.valtelor.photo.backgroundchanger.activity.SecondScreen;

import databinding.SecondScreenBinding;
import textfield.PasswordToggleHolder;
import image.StoragePaths;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class SaveOrPasswordClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        PasswordTransformationMethod method = null;
        if (i == 0) {
            SecondScreen screen = (SecondScreen) this.target;
            Intrinsics.checkNotNullParameter(screen, "this$0");
            // Rebuilds the static eraserDirectory on every click and overwrites any earlier value.
            StoragePaths.eraserDirectory = StoragePaths.baseDirectory.getAbsolutePath() + "/Background Eraser";
            File file = new File(StoragePaths.eraserDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
            StringBuilder sb = new StringBuilder();
            sb.append(StoragePaths.eraserDirectory.toString());
            Log.d("myPath", sb.toString());
            Object bitmapUtils = screen.imageEditor;
            // Throws if imageEditor was never set, so no snapshot is taken and no screen is
            // started.
            if (bitmapUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bitmapUtils");
                throw null;
            }
            SecondScreenBinding binding = screen.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view2 = binding.mContentRootView;
            // The cache is enabled and built before the bitmap is read, and the result goes into a
            // static field instead of an intent extra.
            view2.setDrawingCacheEnabled(true);
            view2.buildDrawingCache();
            SecondScreen.sharedBitmap = view2.getDrawingCache();
            Intent intent2 = new Intent(screen, LoadingAdActivity.class);
            intent2.putExtra("activity", 4);
            intent2.putExtra("isAdMobs", true);
            screen.startActivity(intent2);
        } else {
            PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) this.target;
            TextView textView = passwordToggleHolder.passwordField;
            // A null passwordField makes this click do nothing.
            if (textView != null) {
                // Saved before the method changes and put back afterwards. A negative value,
                // meaning no selection, is not restored.
                int selectionEnd = textView.getSelectionEnd();
                TextView textView2 = passwordToggleHolder.passwordField;
                // True only when the field currently masks its text with a
                // PasswordTransformationMethod.
                boolean hasPasswordTransformation = (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) ? false : true;
                TextView textView3 = passwordToggleHolder.passwordField;
                // Shows the text when it is masked, masks it otherwise
                if (!hasPasswordTransformation) {
                    method = PasswordTransformationMethod.getInstance();
                }
                textView3.setTransformationMethod(method);
                if (selectionEnd >= 0) {
                    passwordToggleHolder.passwordField.setSelection(selectionEnd);
                }
                // Called last, after both the transformation and the cursor position are set.
                passwordToggleHolder.refreshDisplay();
            }
        }
    }

    public SaveOrPasswordClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
