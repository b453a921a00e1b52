/*
 * Wraps the consent information of Google's User Messaging Platform in a lazily created singleton.
 * requestConsentUpdate refreshes the consent status and shows the consent form when one is
 * required. Any error goes back through ConsentCallback. canRequestAds and
 * isPrivacyOptionsRequired read the stored status, so they reflect the latest update.
 */
package quadefen.com.shayariapp.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {

    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Built on the first call. Later calls return the same instance and ignore their context.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * Success and failure both end in callback.onResult. A null FormError means the update and any
     * form finished without error.
     */
    public void requestConsentUpdate(Activity activity, ConsentCallback callback) {

        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId("MDSDFSDF")
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();


        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> {
                    // The consent information state was updated.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                        callback.onResult(formError);
                    });
                },
                formError -> {
                    callback.onResult(formError);
                });
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public interface ConsentCallback {
        void onResult(FormError formError);
    }
}
