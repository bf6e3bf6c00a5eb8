// Stand-in for a Material time-picker internal that HideViewTask names; not served here.
package com.google.android.material.timepicker;

public abstract class c_2 {

    public abstract void s();
}
