// Stand-in for a library internal that CommonUtils names; not served here.
package ads;

public final class Options {
}
