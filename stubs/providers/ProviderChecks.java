// Stand-in for a dependency-injection internal that CommonUtils names; not served here.
package providers;

import java.util.Objects;

public final class ProviderChecks {

    public static Object checkProvided(Object value) {
        return Objects.requireNonNull(value, "Cannot provide null");
    }
}
