// Stand-in for a WorkManager internal that WorkForegroundUpdater names; not served here.
package h2;

public abstract class b_2 implements a_2 {

    public abstract void a(Runnable task);
}
