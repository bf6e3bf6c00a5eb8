// Stand-in for a media-source event internal that TransferEventRelay names; not served here.
package media;

public final class Timestamps {
    public final int dataType;
    public final Object descriptor;
    public final long startTime;
    public final long endTime;

    public Timestamps(int dataType, Object descriptor, long startTime, long endTime) {
        this.dataType = dataType;
        this.descriptor = descriptor;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
