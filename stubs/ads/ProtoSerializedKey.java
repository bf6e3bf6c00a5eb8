// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package ads;

public final class ProtoSerializedKey implements SerializedKey {
    public String typeUrl;
    public ByteSequence value;
    public int outputPrefixType;
    public Integer idRequirement;
}
