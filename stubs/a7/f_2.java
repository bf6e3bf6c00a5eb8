// Stand-in for a Firebase Messaging internal that BackendTask.f names; not served here.
package a7;

public interface f_2 {
    void f(Object obj);
}
