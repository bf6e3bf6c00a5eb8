// Stand-in for a transport event-store internal that BackendTask and NativeAdLoadCallback name; not served here.
package z4;

public abstract class w_2 {
    public static final p4.b_2 m = new p4.b_2();
    public Clock i;

    public interface Clock {
        long a();
    }

    public interface a_2 {
        Object a(Object input);
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            this.a = key;
            this.b = value;
        }
    }
}
