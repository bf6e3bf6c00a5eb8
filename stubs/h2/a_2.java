// Stand-in for a WorkManager internal that WorkForegroundUpdater names; not served here.
package h2;

public interface a_2 {
}
