// Stand-in for a WorkManager internal that WorkForegroundUpdater names; not served here.
package e2;

public interface q_2 {
}
