/*
 * Collection of match items with indexed access, also a ValueLookup.
 */
package regex;

import java.util.Collection;

import markers.ValueLookup;

public interface MatchCollection extends Collection, ValueLookup {
    MatchItem get(int index);
}
