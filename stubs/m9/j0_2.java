// Stand-in for a Firebase Messaging internal that BackendTask.f names; not served here.
package m9;

public abstract class j0_2 {
    public boolean g;
    public Store h;

    public abstract void g(long delaySeconds);

    public interface Store {
        Object a();
    }
}
