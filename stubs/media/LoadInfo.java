// Stand-in for a media-source event internal that TransferEventRelay names; not served here.
package media;

public class LoadInfo {
}
