/*
 * Single-method listener, so a lambda can receive the update outcome string.
 */
package app.callback;

/**
 * Result of DbUpdateTask: an empty message on success, otherwise the error text.
 */
public interface DbUpdateCallback {
    void onDbUpdated(String message);
}
