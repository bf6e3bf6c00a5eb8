// Stand-in for a transport-backend internal that BackendTask names (its JSON encoder); not served here.
package a9;

public class d_2 {
    public e_2 a;
}
