// Stand-in for a WorkManager internal that WorkForegroundUpdater names; not served here.
package d2;

public interface a_2 {
}
