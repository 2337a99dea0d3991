/*
 * Stateless extension functions on LiveData, TabLayout, Retrofit responses, Activity and Uri. None
 * of them shares state, so each can be called alone. The file-level JvmName lets Java call them as
 * static methods of ExtensionsKt.
 */
@file:JvmName("ExtensionsKt")

package co.syvitro.android.wind.common.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.lifecycle.MediatorLiveData

import co.syvitro.android.wind.common.model.GenericLoginResponse

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.tabs.TabLayout

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

import retrofit2.Response

fun <T> MediatorLiveData<T>.notifyObserver() {
    // Reassigning the current value makes LiveData dispatch it again to active observers. This
    // pushes an update after the held object was changed in place.
    value = value
}

/**
 * Applies the given font to the TabLayout titles
 */
fun TabLayout.setFormattedTitles(context: Context, font: String = "fonts/Manrope-ExtraBold.ttf") {
    for (i in 0 until tabCount) {
        val tab = getTabAt(i)
        if (tab != null) {
            val spannableTitle = SpannableStringBuilder()
            spannableTitle.append(tab.text)
            // The span covers the whole title. A null title gives length 0, and the font is loaded
            // again for every tab.
            spannableTitle.setSpan(
                CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, font)),
                0,
                tab.text?.length ?: 0,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tab.text = spannableTitle
        }
    }
}

fun Response<GenericLoginResponse>?.getAuthToken(): String? {
    // Returns the entire first Set-Cookie value that starts with auth_token, including the name
    // and any cookie attributes. It returns null when the response, the header or a match is
    // missing.
    return this?.headers()?.values("Set-Cookie")?.firstOrNull { it.startsWith("auth_token") }
}

fun Activity.checkPlayServices(showError: Boolean): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val status = googleApiAvailability.isGooglePlayServicesAvailable(applicationContext)
    if (status != ConnectionResult.SUCCESS) {
        // The error dialog appears only for a user-resolvable status when showError is true. Any
        // status other than SUCCESS still returns false.
        if (googleApiAvailability.isUserResolvableError(status) && showError) {
            googleApiAvailability.getErrorDialog(
                this,
                status,
                9000
            )?.show()
        }
        return false
    }
    return true
}

/**
 * Rebuilds this URI with the custom deeplink scheme and authority
 */
fun Uri.toCustomDeeplink(): Uri {
    // Only the path, fragment and encoded query carry over, and the original scheme, host, port
    // and user info are dropped. The query is passed already encoded so it is not escaped a second
    // time.
    return Uri.Builder()
        .scheme("myf2g")
        .authority("deeplink")
        .path(this.path)
        .fragment(this.fragment)
        .encodedQuery(this.encodedQuery)
        .build()
}
