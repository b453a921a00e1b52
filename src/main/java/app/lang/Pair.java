/*
 * Immutable holder of two untyped Objects, either of which may be null; string concatenation
 * prints a null as "null", e.g. (null, 3) gives "(null, 3)".
 */
package app.lang;

/**
 * Two values kept in the order given; toString gives "(first, second)".
 */
public final class Pair {

    private final Object first;
    private final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
