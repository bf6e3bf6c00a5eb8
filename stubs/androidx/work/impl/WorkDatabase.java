// Stand-in for a WorkManager internal that WorkForegroundUpdater names; not served here.
package androidx.work.impl;

public abstract class WorkDatabase {

    public abstract e2.q_2 p();
}
