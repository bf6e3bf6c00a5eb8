// Stand-in for a Kotlin reflection internal that CommonUtils names; not served here.
package typeref;

public interface KotlinType {
}
