/*
 * Single-method listener that receives the fetch outcome as one String argument.
 */
package callback;

/**
 * Result of AppHelper.fetchAppList: an empty message on success, otherwise the error text.
 */
public interface AppListCallback {
    void onAppListLoaded(String message);
}
