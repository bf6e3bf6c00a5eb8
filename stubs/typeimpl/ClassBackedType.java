// Stand-in for a Kotlin reflection internal that CommonUtils names; not served here.
package typeimpl;

import typeref.KotlinType;

public interface ClassBackedType extends KotlinType {
    Class getJavaClass();
}
