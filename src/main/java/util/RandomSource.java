package util;

import java.util.Random;

/**
 * A source that hands out the java.util.Random to draw from.
 */
public abstract class RandomSource {

    public abstract Random getRandom();
}
