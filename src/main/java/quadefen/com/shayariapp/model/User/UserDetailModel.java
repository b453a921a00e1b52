/*
 * Profile returned by login, social_login and update_profile, read by Gson into these string
 * fields; every getter returns null for a key the reply leaves out, and nothing here can change a
 * value after parsing.
 */
package quadefen.com.shayariapp.model.User;

public class UserDetailModel {

    private String uid;
    private String user_name;
    private String mobile_no;
    private String user_image;
    private String email_id;
    private String token2;
    private String user_account_type;

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getToken2() {
        return token2;
    }

    public String getUser_account_type() {
        return user_account_type;
    }
}
