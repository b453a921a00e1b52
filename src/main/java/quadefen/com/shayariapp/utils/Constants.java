/*
 * Shared values for the whole app: the value for the secret_key field, preference file and key
 * names, intent extra names, folder names, int codes for list types, account modes and share
 * kinds, and two mutable static slots for the app list and the last canvas capture.
 */
package quadefen.com.shayariapp.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;

import quadefen.com.shayariapp.model.App.AppDetailModel;

public abstract class Constants {

    /**
     * Value for the secret_key form field that every ApiService method takes.
     */
    public static final String secretKey = "shayari-app-secret";

    //Shared preferences--------------------------------------------------------------------------
    public static final String prefsFileName = "shayari_app_prefs";

    /**
     * One stored key per session value. The upper-case names read the same keys that
     * AppHelper.saveUserSession writes under the camel-case names.
     */
    public static final String userIdKey = "prefUserId";
    public static final String userNameKey = "prefUserName";
    public static final String userMobileKey = "prefUserMobile";
    public static final String userImageKey = "prefUserImage";
    public static final String userEmailKey = "prefUserEmail";
    public static final String tokenKey = "prefToken";
    public static final String tmpPasswordKey = "prefTmpPassword";
    public static final String userTypeKey = "prefUserType";
    public static final String dialogShownKey = "prefIsDialogShown";

    public static final String USER_ID = userIdKey;
    public static final String USER_NAME = userNameKey;
    public static final String USER_MOBILE = userMobileKey;
    public static final String USER_IMAGE = userImageKey;
    public static final String USER_EMAIL = userEmailKey;
    public static final String TOKEN = tokenKey;
    public static final String TMP_PASSWORD = tmpPasswordKey;

    /**
     * The same key RemoteConfigHelper.prefKeySkip writes, so the remote clear_skip_pref flag and
     * the login screen's skip share one stored value.
     */
    public static final String skipKey = "pref_key_is_skip";

    //Intent extras-------------------------------------------------------------------------------
    public static final String extrasActivityIdKey = "extras_activity_id";
    public static final String extrasAppUrlKey = "extras_app_url";
    public static final String pojoModelName = "pojo_model";

    //Download folders----------------------------------------------------------------------------
    public static final String bestShayariTitle = "BestShayari";
    public static final String downloadedImagesFolder = "DownloadedImages";

    //Redirection and list types------------------------------------------------------------------
    public static final int typeOpenApp = 1;
    public static final int typePopular = 2;
    public static final int typeLatest = 3;
    public static final int typeOpenUrl = 4;
    public static final int typeFavourite = 10;
    public static final int typeSearch = 11;
    public static final int typeCategory = 21;
    public static final int activityTypeCategory = typeCategory;

    //Account types-------------------------------------------------------------------------------
    public static final int modeEmail = 1;
    public static final int modeGoogle = 2;

    //Share kinds and permission request codes----------------------------------------------------
    public static final int kindChooser = 1;
    public static final int kindWhatsApp = 2;
    public static final int kindFacebook = 3;
    public static final int shareImageCode = kindChooser;
    public static final int shareOtherImageCode = kindWhatsApp;
    public static final int downloadImageCode = 4;

    /**
     * Filled once per process by AppHelper.fetchAppList.
     */
    public static final ArrayList<AppDetailModel> items = new ArrayList<>();

    /**
     * The last capture of CanvasView, shared with ShareImageActivity.
     */
    public static Bitmap bitmap;
}
