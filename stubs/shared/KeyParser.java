// Stand-in for a Tink AES-EAX key parsing internal that CommonUtils names; not served here.
package shared;

import java.security.GeneralSecurityException;

import ads.CryptoKey;
import ads.SerializedKey;

public interface KeyParser {
    CryptoKey parseKey(SerializedKey serializedKey) throws GeneralSecurityException;
}
