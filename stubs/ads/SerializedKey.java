// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package ads;

public interface SerializedKey {
}
