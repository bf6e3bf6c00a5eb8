// Stand-in for a Material text-field internal that ClickActionHandler names; not served here.
package e8;

import android.widget.EditText;

public abstract class g_2 {
    public EditText i;

    public abstract void q();
}
