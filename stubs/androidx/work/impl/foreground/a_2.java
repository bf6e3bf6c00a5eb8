// Stand-in for a WorkManager internal that WorkForegroundUpdater names; not served here.
package androidx.work.impl.foreground;

import android.content.Context;
import android.content.Intent;

public final class a_2 {

    /**
     * The intent that asks this package's foreground service to show the work's notification.
     */
    public static Intent b(Context context, String workSpecId, v1.d_2 info) {
        return new Intent("ACTION_NOTIFY").setPackage(context.getPackageName()).putExtra("KEY_WORKSPEC_ID", workSpecId);
    }
}
