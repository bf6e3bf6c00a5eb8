// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package ads;

public enum AesEaxVariant {
    TINK, CRUNCHY, NO_PREFIX
}
