/*
 * Room entity for the purchase_status table: one row keyed by id with a boolean status, whose
 * private fields Room reads and writes through these accessors.
 */
package quadefen.com.shayariapp.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The single row that keeps the last known purchase state for offline starts.
 */
@Entity(tableName = "purchase_status")
public class PurchaseStatus {

    @PrimaryKey
    private int id;
    private boolean status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
