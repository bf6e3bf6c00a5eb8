// Stand-in for a media extractor internal that CommonUtils names; not served here.
package ads;

public abstract class SeekInfo {
}
