// Stand-in for a media extractor internal that CommonUtils names; not served here.
package ads;

public interface StreamSeeker {
    long getDurationUs(MediaInput input);

    SeekInfo createUnsetPosition();

    void onSeek(long position);
}
