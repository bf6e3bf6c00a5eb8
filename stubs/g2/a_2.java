// Stand-in for a WorkManager internal that WorkForegroundUpdater names (its future); not served here.
package g2;

public abstract class a_2<V> implements q8.a_2<V> {
    public volatile Object h;

    public static final class b_2 {
    }
}
