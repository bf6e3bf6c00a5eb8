// Stand-in for a Firebase internal that DeviceTypeProvider and InstallerSourceProvider name; not served here.
package o9;

public final class f_2 {

    public interface a_2 {
        String b(Object obj);
    }
}
