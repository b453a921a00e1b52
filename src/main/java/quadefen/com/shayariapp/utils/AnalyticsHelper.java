/*
 * Wraps Firebase Analytics: init stores the shared instance, and logEvent sends a named event
 * carrying a fixed item id, item name and content type plus a value from the caller.
 */
package quadefen.com.shayariapp.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHelper {

    public static FirebaseAnalytics analytics;
    public static String itemId = "1";
    public static String redirectionName = "Redirection";
    public static String customRedirectionName = "CustomRedirection";
    public static String otherAppsPageName = "OtherAppsPage";
    public static String notificationName = "Notification";
    public static String forceAppUpdateName = "ForceAppUpdate";
    public static String urlRedirectionName = "URL_Redirection";
    public static String activityIdRedirectionName = "Activity_Id_Redirection";


    /**
     * Must run before logEvent, which dereferences analytics.
     */
    public static void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Only the event name and value vary between calls; the other three parameters come from the
     * static fields shared by every event.
     */
    public static void logEvent(String eventName, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, redirectionName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, customRedirectionName);
        bundle.putString(FirebaseAnalytics.Param.VALUE, value);
        analytics.logEvent(eventName, bundle);
    }


}
