/*
 * An immutable closed interval of ints, used for match positions. contains checks both bounds, so
 * an empty range contains no value. equals and hashCode stay consistent because every empty range
 * is treated as one value with hash -1.
 */
package ranges;

/**
 * The ints from start to endInclusive, both included; empty when start > endInclusive. All
 * empty ranges are equal; toString gives "start..endInclusive".
 */
public final class IntRange {

    private final int start;
    private final int endInclusive;

    public IntRange(int start, int endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public int getStart() {
        return start;
    }

    public int getEndInclusive() {
        return endInclusive;
    }

    public boolean isEmpty() {
        return start > endInclusive;
    }

    public boolean contains(int value) {
        return start <= value && value <= endInclusive;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRange))
            return false;
        IntRange range = (IntRange) other;
        // && binds tighter than ||, so two empty ranges are equal whatever their bounds: 5..4
        // equals 1..0.
        return isEmpty() && range.isEmpty() || start == range.start && endInclusive == range.endInclusive;
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * start + endInclusive;
    }

    @Override
    public String toString() {
        // An empty range prints its raw bounds, so the equal empty ranges 1..0 and 5..4 print
        // differently.
        return start + ".." + endInclusive;
    }
}
