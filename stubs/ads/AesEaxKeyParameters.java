// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package ads;

public final class AesEaxKeyParameters {
    public final int keySize;
    public final int ivSize;
    public final AesEaxVariant variant;

    public AesEaxKeyParameters(int keySize, int ivSize, AesEaxVariant variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.variant = variant;
    }

    public int getIvSize() {
        return ivSize;
    }
}
