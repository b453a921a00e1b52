/*
 * Abstract collection whose final size() always returns computeSize(), which every concrete
 * subclass must supply.
 */
package base.collections;

import java.util.AbstractCollection;
import java.util.Collection;

import markers.SizedCollection;

/**
 * Base size support for collections
 */
public abstract class SizedCollectionBase extends AbstractCollection implements Collection, SizedCollection {

    protected SizedCollectionBase() {
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();
}
