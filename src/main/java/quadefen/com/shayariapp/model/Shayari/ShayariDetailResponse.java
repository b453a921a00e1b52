/*
 * Reply shared by all five shayari list endpoints; data holds the rows of one requested page and
 * is null when the key is absent.
 */
package quadefen.com.shayariapp.model.Shayari;

import java.util.List;

public class ShayariDetailResponse {

    private int status;
    private String message;
    private List<ShayariDetailModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ShayariDetailModel> getData() {
        return data;
    }
}
