// Stand-in for a WorkManager internal that WorkForegroundUpdater names; not served here.
package v1;

import android.content.Context;

import java.util.UUID;

public interface e_2 {
    q8.a_2<Void> a(Context context, UUID id, d_2 info);
}
