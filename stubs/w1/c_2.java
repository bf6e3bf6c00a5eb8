// Stand-in for a WorkManager internal that WorkForegroundUpdater names; not served here.
package w1;

public abstract class c_2 implements d2.a_2 {

    public abstract void f(String workSpecId, v1.d_2 info);
}
