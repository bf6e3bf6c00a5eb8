// Stand-in for a media extractor internal that CommonUtils names; not served here.
package ads;

public final class UnseekableSeekInfo extends SeekInfo {
    public final long durationUs;
    public final long startPosition;

    public UnseekableSeekInfo(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
