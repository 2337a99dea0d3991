/*
 * Lazily builds one Picasso with an OkHttp3 downloader from PicassoContentProvider's context,
 * registers it as Picasso's global singleton, and returns it from get().
 */
package co.syvitro.android.wind.common.picasso

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

object PicassoProvider {

    @JvmStatic
    fun get(): Picasso {
        return instance
    }

    val instance: Picasso by lazy {
        val picasso =
            Picasso.Builder(PicassoContentProvider.autoContext!!).downloader(
                OkHttp3Downloader(
                    PicassoContentProvider.autoContext!!
                )
            ).build()
        Picasso.setSingletonInstance(picasso)
        picasso
    }
}
