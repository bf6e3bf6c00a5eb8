// Stand-in for a dependency-injection provider that TransferEventRelay names; not served here.
package media.transfer;

import android.content.Context;

import work.TaskFactory;

public final class HostLoader {
    public final Context context;
    public final TaskFactory factory;

    public HostLoader(Context context, TaskFactory factory) {
        this.context = context;
        this.factory = factory;
    }
}
