/*
 * Reply of update_favourite: status and message plus a single FavouriteDetailModel, which is null
 * if the reply carries no data object.
 */
package quadefen.com.shayariapp.model.Favourite;

public class FavouriteModelResponse {

    private int status;
    private String message;
    private FavouriteDetailModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public FavouriteDetailModel getData() {
        return data;
    }
}
