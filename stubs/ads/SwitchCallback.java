// Stand-in for a library internal that CommonUtils names; not served here.
package ads;

public final class SwitchCallback {
    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }
}
