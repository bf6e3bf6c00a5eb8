// Stand-in for a dependency-injection factory that TransferEventRelay names; not served here.
package work;

public interface TaskFactory {
}
