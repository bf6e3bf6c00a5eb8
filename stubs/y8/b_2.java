// Stand-in for a transport-backend internal that BackendTask names (its encoding error); not served here.
package y8;

public class b_2 extends RuntimeException {
}
