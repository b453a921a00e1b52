/*
 * Converts a half-open end into the inclusive end that IntRange stores.
 */
package ranges;

public abstract class RangeFactory {

    /**
     * The range from start up to but not including endExclusive, i.e. start..endExclusive-1;
     * empty when endExclusive <= start.
     */
    public static IntRange of(int start, int endExclusive) {
        // Here endExclusive - 1 would wrap to Integer.MAX_VALUE, so the fixed empty range 1..0 is
        // returned instead.
        if (endExclusive == Integer.MIN_VALUE)
            return new IntRange(1, 0);
        return new IntRange(start, endExclusive - 1);
    }
}
