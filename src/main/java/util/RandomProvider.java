/*
 * Supplies the Random held in its RandomStorage, throwing a NullPointerException if the storage
 * returns null instead of passing it on.
 */
package util;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends RandomSource {

    public final RandomStorage randomStorage = new RandomStorage();

    @Override
    public final Random getRandom() {
        Object value = this.randomStorage.get();
        Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
        return (Random)(value);
    }
}
