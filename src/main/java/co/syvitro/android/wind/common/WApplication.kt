/*
 * Keeps app-wide mutable state and data-binding adapters. The network request models read
 * activeUser and language as static fields, so a change affects only requests built after it.
 */
package co.syvitro.android.wind.common

import android.app.Application
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import co.syvitro.android.wind.common.model.User
import co.syvitro.opal.sdk.user.DefaultUserCallback
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

abstract class WApplication : Application(), DefaultUserCallback {

    companion object {
        /**
         * Used when app:srcCompat is bound to an Int resource id; the overload below takes a
         * nullable Drawable instead.
         */
        @JvmStatic
        @BindingAdapter("app:srcCompat")
        fun bindSrcCompat(imageView: ImageView, resId: Int) {
            imageView.setImageResource(resId)
        }

        @JvmField
        var activeUser: User? = null

        @JvmField
        var language: String? = null

        @JvmStatic
        @BindingAdapter("app:srcCompat")
        fun bindSrcCompat(imageView: AppCompatImageView, drawable: Drawable?) {
            imageView.setImageDrawable(drawable)
        }
    }
}
