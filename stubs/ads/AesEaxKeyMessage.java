// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package ads;

public abstract class AesEaxKeyMessage {

    public abstract int getVersion();

    public abstract ByteSequence getKeyValue();

    public abstract AesEaxKeyParameters getParams();

    /**
     * Protocol buffers are not served here, so no message can be read.
     */
    public static AesEaxKeyMessage parseFrom(ByteSequence bytes, ProtoRegistry registry) throws ProtoParseException {
        throw new ProtoParseException("Protocol buffers are not served here");
    }
}
