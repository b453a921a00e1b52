/*
 * Unchecked exception that only passes its message string to RuntimeException.
 */
package app.lang;

public final class LocalException extends RuntimeException {
    public LocalException(String message) {
        super(message);
    }
}
