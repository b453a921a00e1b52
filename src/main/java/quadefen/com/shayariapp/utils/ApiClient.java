/*
 * Builds the Retrofit services and derives the image folder URLs from one base address; every
 * create call builds a fresh Retrofit with Gson parsing and main-thread callbacks.
 */
package quadefen.com.shayariapp.utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server address is one setting: the system property api.base.url, read once, with this
 * machine's loopback and the stand-in server's default port as the fallback. Every image URL ends
 * with "/", since callers append the file name directly.
 */
public abstract class ApiClient {

    /**
     * Fixed during class initialisation, before the image URLs below copy it; assigning BASE_URL
     * later moves API calls but not those URLs.
     */
    public static String BASE_URL = withSlash(System.getProperty("api.base.url", "http://127.0.0.1:8080/"));
    public static String backgroundImageUrl = BASE_URL + "images/background/";
    public static String categoryImageUrl = BASE_URL + "images/category/";
    public static String menuImageUrl = BASE_URL + "images/menu/";
    public static String userImageUrl = BASE_URL + "images/user/";

    public static ApiService createApiService() {
        return createRetrofit().create(ApiService.class);
    }

    public static ApiService createGeneralApiService() {
        return createRetrofit().create(ApiService.class);
    }

    /**
     * Callbacks are posted to the main looper, so they arrive on the main thread on every
     * platform Retrofit may detect.
     */
    private static Retrofit createRetrofit() {
        // Retrofit rejects a base URL without a trailing "/"; BASE_URL has one, so a path such as
        // "login" resolves to BASE_URL + "api/login".
        return new Retrofit.Builder()
                .baseUrl(BASE_URL + "api/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
