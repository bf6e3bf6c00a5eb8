// Stand-in for a WorkManager internal that WorkForegroundUpdater names (a work's state); not served here.
package v1;

public class m_2 {
    public boolean finished;

    public boolean b() {
        return finished;
    }
}
