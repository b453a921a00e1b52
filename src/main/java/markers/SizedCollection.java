package markers;

/**
 * Marker for mutable collections and sets; declares no members.
 */
public interface SizedCollection {
}
