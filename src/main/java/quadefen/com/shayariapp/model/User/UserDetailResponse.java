/*
 * Reply of login, social_login and update_profile; data is null when the server sends no user
 * object.
 */
package quadefen.com.shayariapp.model.User;

public class UserDetailResponse {

    private int status;
    private String message;
    private UserDetailModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserDetailModel getData() {
        return data;
    }
}
