/*
 * Factory that turns an enum's values() array into an EnumEntriesList through the package-private
 * constructor.
 */
package app.enums;

public abstract class EnumEntries {

    /**
     * Wraps the result of values(); later changes to the passed array do not reach the list.
     */
    public static <E extends Enum<E>> EnumEntriesList<E> create(E[] entries) {
        return new EnumEntriesList<>(entries);
    }
}
