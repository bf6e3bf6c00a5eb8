// Stand-in for a transport-backend internal that BackendTask names; not served here.
package q4;

import java.net.URL;

public class c_2 {
    public a9.d_2 a;
    public int g;

    public static final class a_2 {
        public URL a;
        public r4.j_2 b;
        public String c;
    }

    public static final class b_2 {
        public final int code;
        public final URL redirect;
        public final long nextRequestWaitMillis;

        public b_2(int code, URL redirect, long nextRequestWaitMillis) {
            this.code = code;
            this.redirect = redirect;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
