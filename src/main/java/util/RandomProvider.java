package util;

import java.util.Random;

import o6.f_2;

public final class RandomProvider extends RandomSource {

    /**
     * Each call reads the current value from randomStorage rather than keeping its own.
     */
    public final RandomStorage randomStorage = new RandomStorage();

    @Override
    public final Random getRandom() {
        Object value = this.randomStorage.get();
        f_2.g(value, "implStorage.get()");
        return (Random)(value);
    }
}
