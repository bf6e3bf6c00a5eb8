// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package enums;

public final class PrefixTypes {

    /**
     * The output prefix type is already held as its number.
     */
    public static int number(int outputPrefixType) {
        return outputPrefixType;
    }
}
