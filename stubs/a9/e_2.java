// Stand-in for a transport-backend internal that BackendTask names (its JSON encoder settings); not served here.
package a9;

import java.util.Map;

public class e_2 {
    public Map a;
    public Map b;
    public Object c;
    public boolean d;
}
