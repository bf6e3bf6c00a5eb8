// Stand-in for a WorkManager internal that WorkForegroundUpdater names (a work's foreground info); not served here.
package v1;

public class d_2 {
}
