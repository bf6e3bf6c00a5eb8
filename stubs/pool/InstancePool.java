// Stand-in for an object pool that TransferEventRelay names; not served here.
package pool;

public final class InstancePool {
    public final Object[] items;

    public InstancePool(int maxSize) {
        this.items = new Object[maxSize];
    }
}
