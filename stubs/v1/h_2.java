// Stand-in for a WorkManager internal that WorkForegroundUpdater names (its log tags); not served here.
package v1;

public final class h_2 {

    public static String e(String tag) {
        return tag;
    }
}
