/*
 * Creates and upgrades the SQLite database that stores saved users and per-user dashboard
 * configurations. getInstance hands out one shared helper built on the application context, so all
 * callers share the open database. The users table is keyed by username and the config table by
 * user id, so inserts with conflict replacement overwrite one row per key. A failed upgrade drops
 * every app table, recreates the schema and clears the singleton.
 */
package co.syvitro.android.wind.f2g.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class F2GSqliteHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "wind_f2g.db";
    /**
     * onCreate and onUpgrade compare against this value; raising it makes the framework call
     * onUpgrade on existing databases.
     */
    public static int DATABASE_VERSION = 3;

    public static final String TABLE_USERS = "f2g_users";
    public static final String COLUMN_USERNAME = "username";
    public static final String COLUMN_USER = "user";
    public static final String COLUMN_LAST_LOGIN = "last_login";
    public static final String COLUMN_USER_TYPE = "type";
    public static final String CREATE_TABLE_USERS = "create table " + TABLE_USERS +
            "(" + COLUMN_USERNAME + " text primary key not null, " +
            COLUMN_USER + " text not null," +
            COLUMN_LAST_LOGIN + " integer " +
            ");";

    public static final String TABLE_CONFIG = "config";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_CONFIG = "content";
    public static final String COLUMN_CONFIG_ID = "layout_id";
    public static final String COLUMN_FREE = "free";
    public static final String COLUMN_DRAFT = "draft";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_TOKEN = "token";
    public static final String CREATE_TABLE_CONFIG = "create table " + TABLE_CONFIG +
            "(" + COLUMN_USER_ID + " text primary key not null, " +
            COLUMN_CONFIG + " blob," +
            COLUMN_CONFIG_ID + " text, " +
            COLUMN_FREE + " integer, " +
            COLUMN_DRAFT + " integer, " +
            COLUMN_TIMESTAMP + " integer " +
            ");";
    public static F2GSqliteHelper instance;

    // Singleton prevents multiple instances of database opening at the
    // same time.
    public static synchronized F2GSqliteHelper getInstance(Context context) {

        if (instance == null) {
            instance = new F2GSqliteHelper(context);
        }
        return instance;
    }

    public F2GSqliteHelper(Context context) {
        // The application context is kept rather than the caller's, so the shared helper does not
        // hold on to an activity.
        super(context.getApplicationContext(), DATABASE_NAME, null,
                DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A brand-new database reports version 0, so both tables are created.
        if (db != null && db.getVersion() < DATABASE_VERSION) {
            db.execSQL(CREATE_TABLE_USERS);
            db.execSQL(CREATE_TABLE_CONFIG);
        }
    }

    /**
     *
     * here you only need to increase DATABASE_VERSION constant by 1 and
     * add if statement in onUpgrade to handel this upgrade process and
     * increase database version one by one during every update.
     *
     */

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {

        //Upgrade to V3
        if(oldVersion < 3){
            // toV3 adds only the config table; if that fails, every table is dropped and rebuilt,
            // so stored users are lost.
            try {
                toV3(db);
            }catch (Exception e){
                e.printStackTrace();
                deleteAllTables(db);
                onCreate(db);
                // Clearing instance makes the next getInstance call build a new helper.
                instance = null;
            }
        }
    }

    public final void toV3(SQLiteDatabase db){
        // An existing users table is left untouched.
        db.execSQL(CREATE_TABLE_CONFIG);
    }

    public final void toV4(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_USERS + " ADD COLUMN " + COLUMN_USER_TYPE + " INTEGER DEFAULT 0;");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final void deleteAllTables(SQLiteDatabase db){
        List<String> allTables = new ArrayList<>();
        // Column 1 of sqlite_master is the table name; the framework's android_metadata and
        // SQLite's sqlite_sequence tables are kept.
        Cursor cursor = db.rawQuery("SELECT * FROM sqlite_master WHERE type='table';", null);

        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();

            while (!cursor.isAfterLast()){
                String tableName = cursor.getString(1);

                if(!tableName.equals("android_metadata") &&
                        !tableName.equals("sqlite_sequence")){

                    allTables.add(tableName);
                }

                cursor.moveToNext();
            }

            cursor.close();

            // Tables are dropped only after the scan has finished and the cursor is closed.
            for(String tableName : allTables){
                db.execSQL("DROP TABLE IF EXISTS " + tableName);
            }
        }
    }
}
