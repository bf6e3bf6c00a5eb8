// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package ads;

public final class AesEaxKeyBuilder {
    public AesEaxKeyParameters parameters;
    public KeyMaterial keyBytes;
    public Integer idRequirement;

    public CryptoKey build() {
        return new CryptoKey();
    }
}
