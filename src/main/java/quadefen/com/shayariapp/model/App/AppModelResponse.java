/*
 * Envelope of the app_list reply as Gson parses it: status and message from the server, with
 * is_dialog left false and data left null whenever the matching key is absent.
 */
package quadefen.com.shayariapp.model.App;

import java.util.List;

public class AppModelResponse {

    private int status;
    private String message;
    private boolean is_dialog;
    private List<AppDetailModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIs_dialog() {
        return is_dialog;
    }

    public List<AppDetailModel> getData() {
        return data;
    }
}
