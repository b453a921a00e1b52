/*
 * Single-method listener; a caller tells success from failure by checking whether the message is
 * empty.
 */
package app.callback;

/**
 * Result of DbStatusTask: an empty message on success, plus the stored flag.
 */
public interface DbStatusCallback {
    void onDbStatusChecked(String message, boolean status);
}
