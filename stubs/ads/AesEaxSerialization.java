// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package ads;

import java.nio.charset.StandardCharsets;

public final class AesEaxSerialization {
    public static final ByteSequence TYPE_URL_BYTES = new ByteSequence(
            "type.googleapis.com/google.crypto.tink.AesEaxKey".getBytes(StandardCharsets.UTF_8));
}
