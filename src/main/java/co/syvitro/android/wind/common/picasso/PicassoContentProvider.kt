package co.syvitro.android.wind.common.picasso

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Declared in the manifest only to be created at start: it keeps the application context for
 * code that has none at hand (PicassoProvider, SessionInterceptor). It serves no data.
 */
class PicassoContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        autoContext = context
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    companion object {
        var autoContext: Context? = null
    }
}
