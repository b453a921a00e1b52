/*
 * One entry of the app_list reply, which Gson fills by matching JSON keys to these snake_case
 * field names; a key missing from the reply leaves its getter returning null.
 */
package quadefen.com.shayariapp.model.App;

public class AppDetailModel {

    private String app_name;
    private String app_description;
    private String app_icon;
    private String app_package;

    public String getApp_name() {
        return app_name;
    }

    public String getApp_description() {
        return app_description;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public String getApp_package() {
        return app_package;
    }
}
