/*
 * Room database whose only table is purchase_status; StatusDao queries it, and statusRowId names
 * the one row both of them touch.
 */
package quadefen.com.shayariapp.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PurchaseStatus.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static final int statusRowId = 1;

    public abstract StatusDao statusDao();
}
