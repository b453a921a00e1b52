package markers;

/**
 * Marker for map and collection types; declares no members.
 */
public interface ValueLookup {
}
