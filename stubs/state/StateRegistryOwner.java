// Stand-in for a saved-state internal that CommonUtils names; not served here.
package state;

public interface StateRegistryOwner {
}
