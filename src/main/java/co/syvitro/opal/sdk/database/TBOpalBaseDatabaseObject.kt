/*
 * Keeps one table row per object as a ContentValues map of column names to values, with the "Id"
 * column as the row key, and reads and writes those rows through a single shared SQLiteDatabase.
 * Instance methods save or delete the object's own row in TABLE, while the companion offers bulk
 * saves and deletes, queries that fill new subclass instances from cursor rows, and counts. Nearly
 * every helper runs inside begin, mark-successful and end transaction calls; an exception is
 * swallowed, the transaction ends unmarked so its changes roll back, and the caller gets a default
 * such as null, 0 or an empty list. saveAll and deleteAll also serialize through a shared lock.
 */
package co.syvitro.opal.sdk.database

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

import androidx.annotation.Keep

import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

abstract class TBOpalBaseDatabaseObject(TABLE: String) : Tables {

    /**
     * TABLE can be changed after construction, and save and delete use whatever table it holds
     * when they are called.
     */
    var TABLE: String = TABLE
    /**
     * If the map holds an "Id" key, save treats the object as an existing row. Query helpers copy
     * cursor columns into this map.
     */
    var contentValues: ContentValues = ContentValues()

    fun contains(key: String): Boolean {
        // Returns false both when the key is missing and when the key is present but holds null.
        return contentValues.containsKey(key) && contentValues.get(key) != null
    }

    /**
     * Deletes only this object's row, with no ServerStatus cleanup as in deleteAll. If no Id is
     * set, the !! throws inside the try and the call does nothing.
     */
    open fun delete() {
        try {
            db.delete(TABLE, "Id= ?", arrayOf(getId()!!.toString()))
        } catch (ignored: Exception) {
        }

    }

    fun getId(): Long? {
        // Returns null when no Id has been set, for example before the first successful insert.
        return contentValues.getAsLong("Id")
    }

    fun setId(id: Long) {
        contentValues.put("Id", id)
    }

    abstract val type: Int

    /**
     * With transaction false, the caller must supply and end any transaction. A failing statement
     * is still swallowed, and null is returned.
     */
    @JvmOverloads
    fun save(transaction: Boolean = true): Long? {
        var id: Long? = null
        try {
            if (transaction) {
                db.beginTransaction()
            }

            // An object with an Id is only updated, never inserted. If no row has that Id, update
            // changes 0 rows and the method returns null.
            if (contentValues.containsKey("Id")) {
                if (db.update(TABLE,
                    contentValues,
                    "Id = " + contentValues.getAsLong("Id"),
                    null) > 0) {
                    id = contentValues.getAsLong("Id")
                }

            } else {
                // With CONFLICT_REPLACE, a clash on a unique constraint replaces the old row
                // instead of failing. The returned rowid becomes the Id, so a later save of the
                // same object takes the update branch.
                id = db.insertWithOnConflict(TABLE, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)
                // -1 means the insert failed. The Id stays unset, and -1 is returned to the
                // caller.
                if (id > -1) {
                    setId(id)
                }
            }

            if (transaction) {
                db.setTransactionSuccessful()
            }
        } catch (ignored: Exception) {
        } finally {
            if (transaction) {
                db.endTransaction()
            }
        }

        return id
    }

    @Keep
    companion object {

        private val TAG = "DatabaseObject"
        private val lock = Any()
        private val dbHelper = DatabaseManager.getInstance()

        /**
         * Opened on first access, and then shared by every instance and helper in this class.
         */
        val db: SQLiteDatabase by lazy {
            dbHelper.writableDatabase
        }

        private fun getTag(tag: String?): String {
            // For example, the tag "Sync" gives "DatabaseObject:Sync", and an empty tag gives just
            // "DatabaseObject".
            return if (UtilitiesHelper.isNotEmpty(tag)) "$TAG:$tag" else TAG
        }

        // Substitutes each "?" placeholder with its argument; falls back to appending the arguments
        private fun getWhereString(where: String?, whereArgs: Array<String>?): String? {
            var where = where
            if (where != null && whereArgs != null) {
                try {
                    // Each pass fills the leftmost remaining "?". For example, "a = ? AND b = ?"
                    // with args ["1","2"] becomes "a = 1 AND b = 2".
                    for (arg in whereArgs) {
                        where = String.format(where!!.replaceFirst("?", "%s"), arg)
                    }
                } catch (ignored: Exception) {
                    try {
                        where = where + whereArgs
                    } catch (ignored: Exception) {
                    }
                }
            }

            return where
        }

        @JvmStatic fun emptyTable(
            tableName: String,
            whereClause: String? = null,
            whereArgs: Array<String>? = null,
        ) {
            try {
                db.beginTransaction()
                db.delete(tableName, whereClause, whereArgs)
                // Emptying the events also drops their status rows, and both deletes commit or roll
                // back together.
                if (tableName == "Event") db.delete("ServerStatus", "parentType = 3", null) // 3 = event
                db.setTransactionSuccessful()
            } catch (ignored: Exception) {
            } finally {
                db.endTransaction()
            }
        }

        fun beginTransaction() {
            db.beginTransaction()
        }

        /**
         * Each model's row and its linked ServerStatus row are removed in one transaction. If any
         * model lacks an Id, the !! throws and the whole batch rolls back. A null or empty list
         * does nothing.
         */
        fun deleteAll(models: ArrayList<out TBOpalDatabaseObject>?) {
            synchronized(lock) {
                if (models != null && models.size > 0) {
                    try {
                        db.beginTransaction()
                        for (model in models) {
                            val serverStatusId = model.serverStatusId
                            val table = model.TABLE
                            db.delete(table, "Id = ?", arrayOf(model.getId()!!.toString()))
                            if (serverStatusId != null) {
                                db.delete("ServerStatus",
                                    "Id = ?",
                                    arrayOf(serverStatusId.toString()))
                            }
                        }
                        db.setTransactionSuccessful()
                    } catch (ignored: Exception) {
                    } finally {
                        db.endTransaction()
                    }
                }
            }
        }

        /**
         * Runs a single parameterized delete in its own transaction. Failures are swallowed, and
         * no row count is returned.
         */
        fun deleteFromTable(
            tableName: String,
            where: String,
            whereArgs: Array<String>,
        ) {
            try {
                db.beginTransaction()
                db.delete(tableName, where, whereArgs)
                db.setTransactionSuccessful()
            } catch (ignored: Exception) {
            } finally {
                db.endTransaction()
            }
        }

        /**
         * Marks the current transaction successful before ending it, so it commits whatever was
         * done since beginTransaction.
         */
        fun endTransaction() {
            try {
                db.setTransactionSuccessful()
            } catch (ignored: Exception) {
            } finally {
                db.endTransaction()
            }
        }

        /**
         * Reads the first column of the first row. A query with no rows throws inside the try, so
         * 0 is returned for that case, for a real 0 and for any error.
         */
        fun longForQuery(query: String): Long {
            var value: Long? = null
            try {
                db.beginTransaction()
                value = DatabaseUtils.longForQuery(db, query, null)
                db.setTransactionSuccessful()
            } catch (ignored: Exception) {
            } finally {
                db.endTransaction()
            }

            return value ?: 0
        }

        /**
         * The selection is a WHERE clause without the keyword. The result is 0 on error as well as
         * when no row matches.
         */
        fun queryNumEntries(tableName: String, selection: String): Long {
            var value: Long = 0
            try {
                db.beginTransaction()
                value = DatabaseUtils.queryNumEntries(db, tableName, selection)
                db.setTransactionSuccessful()
            } catch (ignored: Exception) {
            } finally {
                db.endTransaction()
            }

            return value
        }

        /**
         * The model class needs a no-argument constructor, or the lookup throws before the query
         * runs and an empty list is returned. Each row fills a fresh instance, typed as the base
         * class.
         */
        fun rawQuery(model: Class<out TBOpalBaseDatabaseObject>, query: String): List<TBOpalBaseDatabaseObject?> {
            val list = ArrayList<TBOpalBaseDatabaseObject?>()
            try {
                db.beginTransaction()
                val constructor = model.getDeclaredConstructor()
                val cursor = db.rawQuery(query, null)
                try {
                    if (cursor != null && !cursor.isClosed && cursor.count > 0) {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val obj = constructor.newInstance()
                            DatabaseUtils.cursorRowToContentValues(cursor, obj.contentValues)
                            list.add(obj)
                            cursor.moveToNext()
                        }
                    }
                } finally {
                    cursor?.close()
                }
                db.setTransactionSuccessful()
            } catch (ignored: Exception) {
            } finally {
                db.endTransaction()
            }
            return list
        }

        /**
         * Every result row is copied into the same entity, so later rows overwrite earlier ones
         * and the last row wins. Columns missing from the result keep their old values. The entity
         * is returned even when the query fails.
         */
        fun rawQuerySingle(entity: TBOpalBaseDatabaseObject, query: String): TBOpalBaseDatabaseObject {
            try {
                db.beginTransaction()
                val cursor = db.rawQuery(query, null)
                try {
                    if (cursor != null && !cursor.isClosed && cursor.count > 0) {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            DatabaseUtils.cursorRowToContentValues(cursor, entity.contentValues)
                            cursor.moveToNext()
                        }
                    }
                } finally {
                    cursor?.close()
                }
                db.setTransactionSuccessful()
            } catch (ignored: Exception) {
            } finally {
                db.endTransaction()
            }
            return entity
        }

        /**
         * Unlike save, new rows use a plain insert, so a constraint clash throws and stops the
         * batch. The result is the Id of the last model that was updated or inserted.
         */
        @JvmOverloads fun saveAll(
            models: ArrayList<out TBOpalBaseDatabaseObject>?,
            transaction: Boolean = true,
        ): Long? {
            var id: Long? = null
            synchronized(lock) {
                if (models != null && models.size > 0) {
                    val inserted = ArrayList<TBOpalBaseDatabaseObject>()
                    try {
                        if (transaction) {
                            db.beginTransaction()
                        }

                        for (model in models) {
                            // if it has an ID, update it but don't override it
                            if (model.contentValues.containsKey("Id")) {
                                if (db.update(model.TABLE,
                                    model.contentValues,
                                    "Id = " +
                                        model.contentValues.getAsLong("Id"),
                                    null) > 0) {
                                    id = model.contentValues.getAsLong("Id")
                                }

                            } else {
                                // insert
                                id = db.insert(model.TABLE, null, model.contentValues)

                                // A -1 from insert leaves that model without an Id and moves on to
                                // the next one.
                                if (id > -1) {
                                    model.setId(id)
                                    inserted.add(model)
                                }
                            }

                        }

                        if (transaction) {
                            db.setTransactionSuccessful()
                        }
                    } catch (ignored: Exception) {
                        // When an exception interrupts the batch, rolling back undoes the inserts.
                        // The Ids just given to inserted models are removed, so a later save
                        // inserts them again.
                        if (transaction) {
                            for (m in inserted) {
                                m.contentValues.remove("Id")
                            }
                        }
                    } finally {
                        if (transaction) {
                            db.endTransaction()
                        }
                    }
                }
            }

            return id
        }

        /**
         * All columns are fetched. Any exception prints its stack trace, and the method returns
         * the rows read before the failure.
         */
        fun select(
            model: Class<out TBOpalBaseDatabaseObject>,
            tableName: String,
            where: String,
            selectionArgs: Array<String>,
        ): List<TBOpalBaseDatabaseObject?> {
            val list = ArrayList<TBOpalBaseDatabaseObject?>()
            try {
                db.beginTransaction()
                val constructor = model.getDeclaredConstructor()
                val cursor = db.query(tableName, null, where, selectionArgs, null, null, null)

                try {
                    if (cursor != null && !cursor.isClosed && cursor.count > 0) {
                        cursor.moveToFirst()

                        while (!cursor.isAfterLast) {
                            val obj = constructor.newInstance()
                            DatabaseUtils.cursorRowToContentValues(cursor, obj.contentValues)
                            list.add(obj)
                            cursor.moveToNext()
                        }
                    }
                } finally {
                    cursor?.close()
                }
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                db.endTransaction()
            }
            return list
        }

        /**
         * Only the first row in orderBy order is used. The method returns null when no row matches
         * or when an error occurs.
         */
        fun selectSingle(
            model: Class<out TBOpalBaseDatabaseObject>,
            tableName: String,
            where: String?,
            selectionArgs: Array<String>,
            orderBy: String?,
        ): TBOpalBaseDatabaseObject? {
            var obj: TBOpalBaseDatabaseObject? = null
            try {
                db.beginTransaction()
                val constructor = model.getDeclaredConstructor()
                val cursor = db.query(tableName, null, where, selectionArgs, null, null, orderBy)
                try {
                    if (cursor != null && !cursor.isClosed && cursor.count > 0) {
                        cursor.moveToFirst()
                        obj = constructor.newInstance()
                        DatabaseUtils.cursorRowToContentValues(cursor, obj.contentValues)
                    }
                } finally {
                    cursor?.close()
                }
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                db.endTransaction()
            }
            return obj
        }

        /**
         * Runs a single update in its own transaction. The count of changed rows is not returned,
         * and failures are swallowed.
         */
        fun updateTable(
            tableName: String,
            contentValues: ContentValues?,
            where: String,
            whereArgs: Array<String>,
        ) {
            try {
                db.beginTransaction()
                db.update(tableName, contentValues, where, whereArgs)
                db.setTransactionSuccessful()
            } catch (ignored: Exception) {
            } finally {
                db.endTransaction()
            }
        }

        /**
         * These are the type codes for model kinds. MODEL_TYPE_EVENT is 3, the same value
         * emptyTable uses for parentType when it clears ServerStatus rows.
         */
        const val MODEL_TYPE_APPLICATION = 1
        const val MODEL_TYPE_DEVICE = 2
        const val MODEL_TYPE_EVENT = 3
        const val MODEL_TYPE_INBOX_ITEM = 4
        const val MODEL_TYPE_PREFERENCES = 5
        const val MODEL_TYPE_PUSH_GATEWAY = 6
        const val MODEL_TYPE_SERVER_STATUS = 7
        const val MODEL_TYPE_USER = 8
        const val MODEL_TYPE_PLACES_CONFIG = 9
        const val MODEL_TYPE_PLACE = 10
        const val MODEL_MESSAGING_TOKEN = 11
        const val MODEL_TYPE_INAPP_CAMPAIGN = 12
    }
}
