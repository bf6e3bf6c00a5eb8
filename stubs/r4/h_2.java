// Stand-in for a transport-backend internal that BackendTask names (the log response); not served here.
package r4;

public final class h_2 extends n_2 {
    public final long a;

    public h_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
