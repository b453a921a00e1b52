package base.collections;

import java.util.AbstractList;
import java.util.List;

import markers.IndexedList;

/**
 * Base mutable list that routes removal by index to {@link #removeAt(int)}
 */
public abstract class RemovableList extends AbstractList implements List, IndexedList {

    protected RemovableList() {
    }

    /**
     * Final, so index removal always goes through removeAt, which subclasses implement instead.
     */
    @Override
    public final Object remove(int targetIndex) {
        return removeAt(targetIndex);
    }

    /**
     * Final, so the count comes only from computeSize.
     */
    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public abstract Object removeAt(int index);
}
