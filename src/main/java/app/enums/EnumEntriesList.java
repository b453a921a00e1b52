/*
 * Read-only List over a private copy of enum constants; AbstractList supplies iteration and
 * rejects add and set.
 */
package app.enums;

import java.util.AbstractList;

/**
 * An enum's entries as a read-only list, in declaration order.
 */
public final class EnumEntriesList<E extends Enum<E>> extends AbstractList<E> {

    private final E[] entries;

    EnumEntriesList(E[] entries) {
        // Cloning isolates the list from the caller's array.
        this.entries = entries.clone();
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
