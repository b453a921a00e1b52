/*
 * Abstract base for LazyValue implementations, giving them a toString that avoids reading an
 * uninitialized value.
 */
package app.lang;

/**
 * Root of the lazy hierarchy: subclasses supply getValue and isInitialized; toString reads the
 * value only once it has been initialized.
 */
public abstract class LazyRoot implements LazyValue {

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
