// Stand-in for a Kotlin stdlib internal that CommonUtils names; not served here.
package shared;

public final class SuppressedExceptions {

    public static void add(Throwable target, Throwable suppressed) {
        target.addSuppressed(suppressed);
    }
}
