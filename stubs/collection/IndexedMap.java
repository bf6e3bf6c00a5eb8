// Stand-in for an array-map collection that TransferEventRelay names; not served here.
package collection;

import java.util.HashMap;

public class IndexedMap<K, V> extends HashMap<K, V> {
}
