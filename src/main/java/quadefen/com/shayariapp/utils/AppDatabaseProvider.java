/*
 * Lazily builds the one Room database for the process and seeds its status row when the file is
 * first created; getInstance is the only way to reach it.
 */
package quadefen.com.shayariapp.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import quadefen.com.shayariapp.database.AppDatabase;

/**
 * One database per process. Room refuses queries on the main thread, so callers read and write
 * from background tasks (DbStatusTask, DbUpdateTask).
 */
public class AppDatabaseProvider {

    private static final String TAG = "AppDatabaseProvider";
    private static final String databaseName = "shayari_app.db";
    private static AppDatabaseProvider instance;

    private final AppDatabase database;

    private AppDatabaseProvider(Context context) {
        // The application context keeps the process-wide instance from holding on to an activity.
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, databaseName)
                .addCallback(new RoomDatabase.Callback() {
                    // Room calls this only when the database file is created, not on every open,
                    // so the seed row is written once; 0 stands for false because Room stores
                    // booleans as integers.
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // The status row exists from the start, not purchased, so reads and
                        // updates always find it.
                        db.execSQL("INSERT INTO purchase_status (id, status) VALUES (?, ?)", new Object[]{AppDatabase.statusRowId, 0});
                        DebugLog.log(TAG, "status row created", Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                })
                .build();
    }

    /**
     * Synchronized, so two threads can't build two databases; after the first call the context
     * argument is ignored.
     */
    public static synchronized AppDatabaseProvider getInstance(Context context) {
        if (instance == null)
            instance = new AppDatabaseProvider(context);
        return instance;
    }

    public AppDatabase getDatabase() {
        return database;
    }
}
