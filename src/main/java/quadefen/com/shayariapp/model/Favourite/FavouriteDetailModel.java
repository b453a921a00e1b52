/*
 * Favourite flag reported back by update_favourite; it stays false when the key is absent.
 */
package quadefen.com.shayariapp.model.Favourite;

public class FavouriteDetailModel {

    private boolean is_favourite;

    public boolean isIs_favourite() {
        return is_favourite;
    }
}
