/*
 * Contract for a value read through getValue, with isInitialized reporting whether it is set.
 */
package app.lang;

public interface LazyValue {

    Object getValue();

    boolean isInitialized();
}
