// Stand-in for a future type that WorkForegroundUpdater names; not served here.
package q8;

public interface a_2<V> {
}
