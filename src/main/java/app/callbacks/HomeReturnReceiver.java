package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.valtelor.photo.backgroundchanger.activity.MainActivity;

/**
 * Handed to the crop screen as "bgselectactivity": any result sent to it brings the home screen
 * back and closes the editing screens above it.
 */
public final class HomeReturnReceiver extends ResultReceiver {
    public final Context context;

    public HomeReturnReceiver(Context context) {
        // With no Handler, onReceiveResult runs on the thread that calls send.
        super(null);
        this.context = context.getApplicationContext();
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
