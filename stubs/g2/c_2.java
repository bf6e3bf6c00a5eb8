// Stand-in for a WorkManager internal that WorkForegroundUpdater names (its settable future); not served here.
package g2;

public final class c_2<V> extends a_2<V> {

    public void k(V value) {
        h = value;
    }

    public void l(Throwable throwable) {
        h = throwable;
    }
}
