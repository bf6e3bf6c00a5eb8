/*
 * Abstract source of an int time value; DefaultClock.now() forwards to the static clock, which is
 * created once when the class loads.
 */
package util;

import java.io.Serializable;

public abstract class Clock {

    public abstract int now();

    public static final class DefaultClock extends Clock implements Serializable {

        @Override
        public final int now() {
            return Clock.clock.now();
        }
    }

    public static final DefaultClock defaultClock = new DefaultClock();

    public static final Clock clock = ea.b_2.a.b();
}
