// Stand-in for a media-source event internal that TransferEventRelay names; not served here.
package media;

import java.util.Objects;

public final class Values {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
