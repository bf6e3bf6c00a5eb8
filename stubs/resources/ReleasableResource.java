// Stand-in for a library internal that CommonUtils names; not served here.
package resources;

public interface ReleasableResource {
    void release();
}
