// Stand-in for a transport-backend internal that BackendTask names (a batch of log requests); not served here.
package r4;

public class j_2 {
}
