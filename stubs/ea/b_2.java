// Stand-in for a Kotlin stdlib internal that util.Clock names; not served here.
package ea;

import util.Clock;

public final class b_2 {
    public static final b_2 a = new b_2();

    /**
     * A clock reporting the wall-clock time in whole seconds.
     */
    public Clock b() {
        return new Clock() {
            @Override
            public int now() {
                return (int) (System.currentTimeMillis() / 1000L);
            }
        };
    }
}
