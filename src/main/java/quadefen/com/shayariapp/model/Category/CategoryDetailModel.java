/*
 * One category row from category_list, set by Gson through the snake_case field names; with no
 * setters, the values stay as the server sent them.
 */
package quadefen.com.shayariapp.model.Category;

public class CategoryDetailModel {

    private String cid;
    private String category_name;
    private String category_image;

    /**
     * A String, since the shayari list reads the id back with getString("category_id").
     */
    public String getCid() {
        return cid;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_image() {
        return category_image;
    }
}
