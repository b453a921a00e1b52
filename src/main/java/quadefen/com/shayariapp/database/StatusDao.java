/*
 * Reads and updates the single status row; statusRowId is a constant, so it can be joined into the
 * query text, and getStatus returns null when that row is absent.
 */
package quadefen.com.shayariapp.database;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface StatusDao {

    @Query("SELECT * FROM purchase_status WHERE id = " + AppDatabase.statusRowId)
    PurchaseStatus getStatus();

    @Query("UPDATE purchase_status SET status = :status WHERE id = " + AppDatabase.statusRowId)
    void updateStatus(boolean status);
}
