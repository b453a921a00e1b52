package markers;

/**
 * Marker for mutable lists; declares no members.
 */
public interface IndexedList {
}
