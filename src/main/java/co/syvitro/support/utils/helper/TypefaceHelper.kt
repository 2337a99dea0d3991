package co.syvitro.support.utils.helper

import android.content.Context
import android.graphics.Typeface

/**
 * Loads the fonts in the app's assets once and keeps them by path.
 */
object TypefaceHelper {

    private val cache = HashMap<String, Typeface>()

    @JvmStatic
    operator fun get(context: Context?, path: String): Typeface {
        synchronized(cache) {
            if (context == null) return cache[path] ?: Typeface.DEFAULT
            return cache.getOrPut(path) {
                Typeface.createFromAsset(context.assets, path)
            }
        }
    }
}
