// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package ads;

public class ProtoParseException extends Exception {
    public ProtoParseException(String message) {
        super(message);
    }
}
