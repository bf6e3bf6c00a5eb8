/*
 * Click listener whose kind picks the action. Kind 0 opens LoadingAdActivity from a
 * SplashAppActivity target with the extras activity=7 and isAdMobs=true. Any other kind clears the
 * text of the delegate's EditText and then calls the delegate's q.
 */
package app.callbacks;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.valtelor.photo.backgroundchanger.activity.LoadingAdActivity;
import com.valtelor.photo.backgroundchanger.activity.SplashAppActivity;

public final class ClickActionHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final SplashAppActivity activity = (SplashAppActivity) target;

                Intent intent = new Intent(activity, LoadingAdActivity.class);
                intent.putExtra("activity", 7);
                intent.putExtra("isAdMobs", true);
                activity.startActivity(intent);

                return;
            default:
                e8.g_2 delegate = (e8.g_2) target;
                final EditText editText = delegate.i;
                // When field i is null nothing happens, q included; a null Editable skips the
                // clear, but q still runs.
                if (editText != null) {
                    final Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
        }
    }
}
