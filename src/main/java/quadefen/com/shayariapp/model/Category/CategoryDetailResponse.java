/*
 * Reply of category_list as Gson builds it; data is null rather than empty when the key is
 * missing, so it has to be checked before iterating.
 */
package quadefen.com.shayariapp.model.Category;

import java.util.List;

public class CategoryDetailResponse {

    private int status;
    private String message;
    private List<CategoryDetailModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CategoryDetailModel> getData() {
        return data;
    }
}
