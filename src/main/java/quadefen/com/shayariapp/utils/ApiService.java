/*
 * Declares every server endpoint as a form-encoded POST under BASE_URL + "api/", built through
 * ApiClient. Each method returns an unstarted Call whose JSON body Gson maps into the matching
 * response model. Every call carries secret_key; calls tied to a user add user_id and token, while
 * the public lists and the catalog calls send package_name instead. Retrofit turns int and boolean
 * fields into text, so page 2 goes out as "2" and a true flag as "true", and it leaves out any
 * field whose value is null.
 */
package quadefen.com.shayariapp.utils;

import quadefen.com.shayariapp.model.App.AppModelResponse;
import quadefen.com.shayariapp.model.Category.CategoryDetailResponse;
import quadefen.com.shayariapp.model.Favourite.FavouriteModelResponse;
import quadefen.com.shayariapp.model.ResponseModel;
import quadefen.com.shayariapp.model.Shayari.ShayariDetailResponse;
import quadefen.com.shayariapp.model.User.UserDetailResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The five list methods share search and page and all answer with ShayariDetailResponse; only
 * getFavouriteList sends token instead of package_name, and getCategoryShayariList puts
 * category_id first. A Call runs once: enqueue or execute it, and clone it to retry; with
 * ApiClient's executor, enqueue callbacks arrive on the main thread.
 */
public interface ApiService {

    //Shayari lists-------------------------------------------------------------------------------

    /**
     * Favourites of the signed-in user.
     */
    @FormUrlEncoded
    @POST("favourite_list")
    Call<ShayariDetailResponse> getFavouriteList(@Field("user_id") String userId,
                                                 @Field("search") String search,
                                                 @Field("page") int page,
                                                 @Field("secret_key") String secretKey,
                                                 @Field("token") String token);

    /**
     * Popular list.
     */
    @FormUrlEncoded
    @POST("popular_list")
    Call<ShayariDetailResponse> getPopularList(@Field("user_id") String userId,
                                               @Field("search") String search,
                                               @Field("page") int page,
                                               @Field("secret_key") String secretKey,
                                               @Field("package_name") String packageName);

    /**
     * Latest list.
     */
    @FormUrlEncoded
    @POST("latest_list")
    Call<ShayariDetailResponse> getLatestList(@Field("user_id") String userId,
                                              @Field("search") String search,
                                              @Field("page") int page,
                                              @Field("secret_key") String secretKey,
                                              @Field("package_name") String packageName);

    /**
     * Search list.
     */
    @FormUrlEncoded
    @POST("search_list")
    Call<ShayariDetailResponse> getSearchList(@Field("user_id") String userId,
                                              @Field("search") String search,
                                              @Field("page") int page,
                                              @Field("secret_key") String secretKey,
                                              @Field("package_name") String packageName);

    /**
     * Shayari of one category.
     */
    @FormUrlEncoded
    @POST("category_shayari_list")
    Call<ShayariDetailResponse> getCategoryShayariList(@Field("category_id") String catId,
                                                       @Field("user_id") String userId,
                                                       @Field("search") String search,
                                                       @Field("page") int page,
                                                       @Field("secret_key") String secretKey,
                                                       @Field("package_name") String packageName);

    /**
     * Sets or clears the favourite for sid on behalf of userId; the reply's FavouriteDetailModel
     * carries the resulting is_favourite, which ShayariDetailModel.setIs_favourite can write back
     * onto the row.
     */
    @FormUrlEncoded
    @POST("update_favourite")
    Call<FavouriteModelResponse> updateFavourite(@Field("user_id") String userId,
                                                 @Field("sid") String sid,
                                                 @Field("is_favourite") boolean flag,
                                                 @Field("secret_key") String secretKey,
                                                 @Field("token") String token);

    //User----------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("login")
    Call<UserDetailResponse> login(@Field("email_id") String email,
                                   @Field("password") String password,
                                   @Field("secret_key") String secretKey);

    /**
     * Signs in with an external account id; unlike login it also sends the name, image, mobile and
     * account type, and it answers with the same UserDetailResponse.
     */
    @FormUrlEncoded
    @POST("social_login")
    Call<UserDetailResponse> socialLogin(@Field("social_id") String socialId,
                                         @Field("user_name") String name,
                                         @Field("email_id") String email,
                                         @Field("user_image") String imgUrl,
                                         @Field("mobile_no") String mobile,
                                         @Field("email") String email2,
                                         @Field("user_account_type") String mode,
                                         @Field("secret_key") String secretKey);

    /**
     * Creates an account from the form values; the reply is a bare ResponseModel, so no
     * UserDetailModel or token comes back from this call.
     */
    @FormUrlEncoded
    @POST("register")
    Call<ResponseModel> register(@Field("user_name") String name,
                                 @Field("user_image") String imageBase64,
                                 @Field("mobile_no") String mobile,
                                 @Field("password") String password,
                                 @Field("email_id") String email,
                                 @Field("user_account_type") String accountType,
                                 @Field("secret_key") String secretKey);

    /**
     * Sends name, image and mobile for userId and answers with a full UserDetailResponse, so the
     * returned profile can replace the one held locally.
     */
    @FormUrlEncoded
    @POST("update_profile")
    Call<UserDetailResponse> updateProfile(@Field("user_id") String userId,
                                           @Field("user_name") String name,
                                           @Field("user_image") String encodedImage,
                                           @Field("mobile_no") String mobile,
                                           @Field("secret_key") String secretKey,
                                           @Field("token") String token);

    /**
     * Sends only the image for userId; the reply is a ResponseModel without a profile, so nothing
     * here reports the stored image name.
     */
    @FormUrlEncoded
    @POST("upload_profile_image")
    Call<ResponseModel> uploadProfileImage(@Field("user_id") String userId,
                                           @Field("user_image") String encodedImage,
                                           @Field("secret_key") String secretKey,
                                           @Field("token") String token);

    /**
     * Needs both the old and the new password along with the user's token; the outcome is only in
     * status and message.
     */
    @FormUrlEncoded
    @POST("change_password")
    Call<ResponseModel> changePassword(@Field("user_id") String userId,
                                       @Field("old_password") String oldPassword,
                                       @Field("new_password") String newPassword,
                                       @Field("secret_key") String secretKey,
                                       @Field("token") String token);

    /**
     * Takes just the email and the key, with no user id or token, so it works before sign-in;
     * status and message carry the outcome.
     */
    @FormUrlEncoded
    @POST("forgot_password")
    Call<ResponseModel> forgotPassword(@Field("email_id") String email,
                                       @Field("secret_key") String secretKey);

    //Categories and apps-------------------------------------------------------------------------

    /**
     * type "1" featured, "2" recent, "3" all categories.
     */
    @FormUrlEncoded
    @POST("category_list")
    Call<CategoryDetailResponse> getCategoryDetails(@Field("type") String type,
                                                    @Field("page") int page,
                                                    @Field("secret_key") String secretKey,
                                                    @Field("package_name") String packageName);

    /**
     * Lists app entries for packageName; AppModelResponse also carries the is_dialog flag next to
     * the list.
     */
    @FormUrlEncoded
    @POST("app_list")
    Call<AppModelResponse> getAppList(@Field("secret_key") String secretKey,
                                      @Field("package_name") String packageName);

    //Purchases-----------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("submit_purchase")
    Call<ResponseModel> submitPurchase(@Field("secret_key") String secretKey,
                                       @Field("user_id") String userId,
                                       @Field("plan_id") String planId,
                                       @Field("payment_id") String paymentId,
                                       @Field("token") String token,
                                       @Field("amount") int amount,
                                       @Field("order_id") String orderId,
                                       @Field("sender_type") String senderType,
                                       @Field("sender_id") String senderId);

    /**
     * Sends a new value for an existing orderId of userId, as text; amount and payment details
     * travel only through submitPurchase.
     */
    @FormUrlEncoded
    @POST("update_order_status")
    Call<ResponseModel> updateOrderStatus(@Field("user_id") String userId,
                                          @Field("value") String value,
                                          @Field("order_id") String orderId,
                                          @Field("secret_key") String secretKey,
                                          @Field("token") String token);
}
