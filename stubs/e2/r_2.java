// Stand-in for a WorkManager internal that WorkForegroundUpdater names; not served here.
package e2;

public abstract class r_2 implements q_2 {

    public abstract v1.m_2 f(String workSpecId);
}
