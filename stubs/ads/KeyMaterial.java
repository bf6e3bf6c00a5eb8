// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package ads;

public final class KeyMaterial {
    public final byte[] bytes;

    public KeyMaterial(byte[] bytes) {
        this.bytes = bytes;
    }

    public static KeyMaterial copyOf(byte[] bytes) {
        return new KeyMaterial(bytes.clone());
    }
}
