package base.collections;

import java.util.Map;

import markers.ValueLookup;

/**
 * Map type supplying a lookup method
 */
interface LookupMap extends Map, ValueLookup {

    /**
     * Looks up the value for the given key.
     *
     * @param key the key to lookup
     * @return the value for that key
     */
    Object lookup(Object key);
}
