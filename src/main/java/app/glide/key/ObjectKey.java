/*
 * Glide cache key wrapping one non-null object: two keys match when their objects are equal, and
 * the disk cache key is built from the object's string form.
 */
package app.glide.key;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
  public final Object value;

  public ObjectKey(Object obj) {
    // Null is rejected so that equals, hashCode and updateDiskCacheKey can use value directly.
    Objects.requireNonNull(obj, "Argument must not be null");
    value = obj;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ObjectKey{object=");
    sb.append(value);
    sb.append('}');
    return sb.toString();
  }

  public void updateDiskCacheKey( MessageDigest messageDigest) {
    // Disk identity uses the toString bytes in Key.CHARSET, so two objects that print the same
    // feed identical bytes here even when equals tells them apart.
    messageDigest.update(value.toString().getBytes(Key.CHARSET));
  }

  public boolean equals( Object obj) {
    if (obj instanceof ObjectKey) {
      ObjectKey dataCacheKey = (ObjectKey) obj;
      return value.equals(dataCacheKey.value);
    }
    return false;
  }

  public int hashCode() {
    return value.hashCode();
  }
}
