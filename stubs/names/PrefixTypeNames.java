// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package names;

public final class PrefixTypeNames {

    public static String nameOf(int outputPrefixType) {
        return String.valueOf(outputPrefixType);
    }
}
