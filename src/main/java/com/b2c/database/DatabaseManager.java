package com.b2c.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.b2c.database.dao.NotificationDao;
import com.b2c.database.entity.NotificationEntity;

/**
 * The app's local database. Screens query it on the main thread (the notification list, the
 * home badge), so main-thread queries are allowed.
 */
@Database(entities = {NotificationEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {

    private static final String DATABASE_NAME = "b2c_database";

    private static DatabaseManager sInstance;
    private static Context sContext;

    public abstract NotificationDao notificationDao();

    /**
     * One instance per application; a new application (as each Robolectric test starts) gets its
     * own.
     */
    public static DatabaseManager getAppDatabase(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (DatabaseManager.class) {
            if (sInstance == null || sContext != appContext) {
                sInstance = Room.databaseBuilder(appContext, DatabaseManager.class, DATABASE_NAME)
                        .allowMainThreadQueries()
                        .build();
                sContext = appContext;
            }
            return sInstance;
        }
    }
}
