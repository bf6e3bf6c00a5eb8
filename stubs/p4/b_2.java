// Stand-in for a transport event-store internal that NativeAdLoadCallback names; not served here.
package p4;

public final class b_2 {
}
