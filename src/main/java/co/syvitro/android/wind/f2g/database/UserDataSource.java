/*
 * Reads and writes users and dashboard configurations in the database built by F2GSqliteHelper.
 * Each user is stored as JSON text under its lowercased username, and is read back with a Gson
 * whose deserializer capitalizes the first letter of every JSON key. Configurations are stored one
 * per user id; a configuration with no user id gets a fixed id and the free flag. Logging a user
 * in stamps last_login and sets WApplication.activeUser, and getLastLoggedIn and getUsers pick or
 * order users by that stamp. The constructor opens the writable database, so every method can run
 * right after construction.
 */
package co.syvitro.android.wind.f2g.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.f2g.configuration.model.Configuration;
import co.syvitro.android.wind.f2g.model.local.UserDirectory;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

public class UserDataSource {
    /**
     * Fixed user id under which configurations without a user id are stored and looked up.
     */
    public static final String FREE_ENTRANCE_USER_ID = "AHRG#&YB#FBHILHN";

    public SQLiteDatabase database;
    public F2GSqliteHelper dbHelper;
    /**
     * cursorToUser reads column 1, so the user JSON must stay second in this projection.
     */
    public String[] allColumns = { F2GSqliteHelper.COLUMN_USERNAME,
            F2GSqliteHelper.COLUMN_USER,
            F2GSqliteHelper.COLUMN_LAST_LOGIN};

    public UserDataSource(Context context) {
        dbHelper = F2GSqliteHelper.getInstance(context);
        open();
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public boolean addUser(User user, boolean setActive) {
        ContentValues values = new ContentValues();
        Gson gson = provideGson();
        values.put(F2GSqliteHelper.COLUMN_USERNAME, user.getUserName().toLowerCase(Locale.ENGLISH));
        values.put(F2GSqliteHelper.COLUMN_USER, gson.toJson(user));
        // Replacing a conflicting row removes the old one, so an existing user's last_login is
        // cleared unless setActive stamps it again.
        long insertId = database.insertWithOnConflict(F2GSqliteHelper.TABLE_USERS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if(setActive){
            setLastLogin(user);
        }
        // insertWithOnConflict returns -1 on failure.
        return insertId > -1;
    }

    public boolean addConfiguration(Configuration configuration) {
        ContentValues values = new ContentValues();

        // For example, a user id "AbC" is stored as "abc" with free 0, while an empty id is stored
        // under the fixed id with free 1.
        if (!UtilitiesHelper.isEmpty(configuration.getUserId())) {
            values.put(F2GSqliteHelper.COLUMN_USER_ID, configuration.getUserId().toLowerCase(Locale.ENGLISH));
        } else {
            values.put(F2GSqliteHelper.COLUMN_USER_ID, FREE_ENTRANCE_USER_ID);
        }

        values.put(F2GSqliteHelper.COLUMN_CONFIG, configuration.getContent());
        values.put(F2GSqliteHelper.COLUMN_CONFIG_ID, configuration.getId());
        values.put(F2GSqliteHelper.COLUMN_DRAFT, configuration.isDraft() ? 1 : 0);
        values.put(F2GSqliteHelper.COLUMN_TIMESTAMP, Long.valueOf(configuration.getTimestamp()));
        values.put(F2GSqliteHelper.COLUMN_FREE, UtilitiesHelper.isEmpty(configuration.getUserId()) ? 1 : 0);

        // user_id is the primary key, so saving replaces that user's previous configuration.
        long insertId = database.insertWithOnConflict(F2GSqliteHelper.TABLE_CONFIG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return insertId > -1;
    }

    public Configuration getConfiguration(User user) {
        // Without a user or an encrypted MSISDN the free configuration is fetched; otherwise the
        // lowercased encrypted MSISDN is matched with free 0.
        String[] args = {FREE_ENTRANCE_USER_ID, "1"};

        if (user != null && !UtilitiesHelper.isEmpty(user.getEncryptedMSISDN())) {
            args = new String[] { user.getEncryptedMSISDN().toLowerCase(Locale.ENGLISH), "0" };
        }

        Cursor cursor = database.query(F2GSqliteHelper.TABLE_CONFIG, null,
                F2GSqliteHelper.COLUMN_USER_ID + "=? AND " + F2GSqliteHelper.COLUMN_FREE + "=?", args,  null, null, null);
        // cursorToConfiguration reads the first row, returns null when there are no rows, and
        // closes the cursor.
        cursor.moveToFirst();
        return cursorToConfiguration(cursor);
    }

    public boolean setLastLogin(User user){
        String[] args = {user.getUserName().toLowerCase(Locale.ENGLISH)};


        ContentValues values = new ContentValues();
        // Epoch milliseconds; getLastLoggedIn picks the largest.
        values.put(F2GSqliteHelper.COLUMN_LAST_LOGIN, System.currentTimeMillis());
        int rowsUpdated = database.update(F2GSqliteHelper.TABLE_USERS, values, F2GSqliteHelper.COLUMN_USERNAME + "=?", args);

        // The active user changes only if the username already has a row; for an unknown user it
        // stays as it was and false is returned.
        if(rowsUpdated > 0){
            WApplication.activeUser = user;
            return true;
        }

        return false;
    }

    public boolean userExists(User user) {
        return userExists(user.getUserName());
    }

    public boolean userExists(String username) {
        String[] args = {username.toLowerCase(Locale.ENGLISH)};

        Cursor cursor = database.query(F2GSqliteHelper.TABLE_USERS, allColumns,
                F2GSqliteHelper.COLUMN_USERNAME + " =?", args,  null, null, null);
        cursor.moveToFirst();

        // cursorToUser returns non-null whenever the query matched a row, so this tests presence
        // by lowercased username.
        User user = cursorToUser(cursor);

        if(user != null){
            if(!cursor.isClosed()){
                cursor.close();
            }
            return true;
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        return false;
    }

    public User getUser(String username) {
        String[] args = {username.toLowerCase(Locale.ENGLISH)};
        User user = null;

        Cursor cursor = database.query(F2GSqliteHelper.TABLE_USERS, allColumns,
                F2GSqliteHelper.COLUMN_USERNAME + " =?", args,  null, null, null);
        cursor.moveToFirst();

        user = cursorToUser(cursor);

        if(user != null){
            if(!cursor.isClosed()){
                cursor.close();
            }
            return user;
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        return null;
    }

    public User getLastLoggedIn(){
        // Matches the rows holding the largest last_login; users never stamped have null or 0 and
        // are excluded, so with no login at all the result is null. On a tie the first returned
        // row is used.
        Cursor cursor = database.query(F2GSqliteHelper.TABLE_USERS, null,
                F2GSqliteHelper.COLUMN_LAST_LOGIN + " = ( " +
                        "SELECT MAX(" + F2GSqliteHelper.COLUMN_LAST_LOGIN +") " +
                        "FROM " + F2GSqliteHelper.TABLE_USERS+ ")" +
                        " AND " + F2GSqliteHelper.COLUMN_LAST_LOGIN + " > 0", null,  null, null, null);
        cursor.moveToFirst();

        User user = cursorToUser(cursor);

        if(!cursor.isClosed()){
            cursor.close();
        }
        return user;
    }

    public boolean deleteUser(User user) {
        String[] args = {user.getUserName().toLowerCase(Locale.ENGLISH)};
        return database.delete(F2GSqliteHelper.TABLE_USERS, F2GSqliteHelper.COLUMN_USERNAME
                + " =?", args) != 0;
    }

    public boolean deleteAllUsers() {
        // delete returns a row count of zero or more, so this is true whenever the delete runs,
        // including on an empty table.
        return database.delete(F2GSqliteHelper.TABLE_USERS, null, null) > -1;
    }

    public long countUsers(){
        return DatabaseUtils.queryNumEntries(database, F2GSqliteHelper.TABLE_USERS);
    }

    public UserDirectory getUsers(){
        UserDirectory userDirectory = new UserDirectory();
        // Most recently logged-in users come first.
        Cursor cursor = database.query(F2GSqliteHelper.TABLE_USERS, allColumns,
                null, null,  null, null, F2GSqliteHelper.COLUMN_LAST_LOGIN + " DESC");
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){
            User user = cursorToUser(cursor);
            // A user is listed only with a MSISDN, a username and a token, plus either the OTP
            // flag or an encrypted password.
            if(user != null &&
                    !TextUtils.isEmpty(user.getMsisdn()) &&
                    !TextUtils.isEmpty(user.getUserName()) &&
                    !TextUtils.isEmpty(user.getUserToken()) &&
                    (user.isOTP() || !TextUtils.isEmpty(user.getEncryptedPassword()))){
                userDirectory.availableUsers.add(user);
            }
            cursor.moveToNext();
        }

        if(!cursor.isClosed()){
            cursor.close();
        }
        return userDirectory;
    }

    public final User cursorToUser(Cursor cursor) {
        User user = null;
        Gson gson = provideGson();
        // Column 1 is the user JSON both in the allColumns projection and in the full-table column
        // order used by getLastLoggedIn.
        if(cursor.getCount() > 0){
            new StringBuilder().append("cursorToUser ").append(cursor.getCount());
            user = gson.fromJson(cursor.getString(1), User.class);
        }
        return user;
    }

    public final Configuration cursorToConfiguration(Cursor cursor) {
        Configuration result = null;
        if (cursor.getCount() > 0) {
            new StringBuilder().append("cursorToConfiguration ").append(cursor.getCount());
            result = new Configuration();

            result.setContent(cursor.getString(cursor.getColumnIndex(F2GSqliteHelper.COLUMN_CONFIG)));
            // addConfiguration stores draft as 1 or 0, so only 1 reads as true.
            result.setDraft(cursor.getInt(cursor.getColumnIndex(F2GSqliteHelper.COLUMN_DRAFT)) == 1);
            result.setId(cursor.getString(cursor.getColumnIndex(F2GSqliteHelper.COLUMN_CONFIG_ID)));
            result.setTimestamp(cursor.getInt(cursor.getColumnIndex(F2GSqliteHelper.COLUMN_TIMESTAMP)));
            result.setUserId(cursor.getString(cursor.getColumnIndex(F2GSqliteHelper.COLUMN_USER_ID)));
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }

        return result;
    }

    /**
     * A new Gson is built on every call, each with the capitalizing deserializer for User.
     */
    public Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(User.class, new CapitalizedKeysUserDeserializer())
                .create();
    }

    public int getDatabaseVersion(){
        if(database != null){
            return database.getVersion();
        }
        // -1 signals that no database is open.
        return -1;
    }

    public void setDatabaseVersion(int newVersion){
        if(database != null){
            database.setVersion(newVersion);
        }
    }


    // Capitalizes the first letter of every key before mapping to User
    public class CapitalizedKeysUserDeserializer implements JsonDeserializer<User> {

        /**
         * For example, {"userName":"a"} becomes {"UserName":"a"} before mapping. An empty key
         * makes substring(0, 1) throw, and keys that differ only in the case of their first letter
         * collapse into one, with the later one kept.
         */
        @Override
        public User deserialize(JsonElement json,
                                Type typeOfT,
                                JsonDeserializationContext context)
                throws JsonParseException {
            JsonObject source = json.getAsJsonObject();
            JsonObject capitalized = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
                String tmpKey = entry.getKey();
                JsonElement tmpValue = source.get(tmpKey);
                tmpKey = tmpKey.substring(0, 1).toUpperCase() + tmpKey.substring(1);
                capitalized.add(tmpKey, tmpValue);
            }

            // A plain Gson is used here without this deserializer, so the call does not recurse.
            return new Gson().fromJson(capitalized, User.class);
        }
    }
}
