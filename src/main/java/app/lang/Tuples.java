package app.lang;

public abstract class Tuples {
    /**
     * Returns a fresh Pair on each call, with the arguments kept in order.
     */
    public static final Pair pairOf(Object first, Object second) {
        return new Pair(first, second);
    }
}
