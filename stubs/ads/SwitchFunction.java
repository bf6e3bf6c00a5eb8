// Stand-in for a library internal that CommonUtils names; not served here.
package ads;

public final class SwitchFunction {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }
}
