/*
 * Set counterpart of the collection base: final size() returns whatever the subclass's
 * computeSize() reports.
 */
package base.collections;

import java.util.AbstractSet;
import java.util.Set;

import markers.SizedCollection;

/**
 * Base size support for sets
 */
public abstract class SizedSetBase extends AbstractSet implements Set, SizedCollection {

    protected SizedSetBase() {
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();
}
