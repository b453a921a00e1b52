package app.lang;

public abstract class Tuples {
    /**
     * Returns a fresh LazyPair on each call, with the arguments kept in order.
     */
    public static final LazyPair pairOf(Object first, Object second) {
        return new LazyPair(first, second);
    }
}
