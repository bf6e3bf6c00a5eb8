// Stand-in for a Material text-field internal that SaveOrPasswordClickListener names; not served here.
package textfield;

import android.widget.EditText;

public abstract class PasswordToggleHolder {
    public EditText passwordField;

    public abstract void refreshDisplay();
}
