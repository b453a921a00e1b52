package app.enums;

public abstract class LazyFactories {

    /**
     * Wraps the result of values(); later changes to the passed array do not reach the list.
     */
    public static <E extends Enum<E>> LazyFactory<E> create(E[] entries) {
        return new LazyFactory<>(entries);
    }
}
