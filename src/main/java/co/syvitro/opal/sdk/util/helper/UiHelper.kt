/*
 * Gives screen metrics, dp conversion and resource lookup by name, each read from Opal.ctx at the
 * moment of the call. Opal.ctx must therefore be set, and nothing is cached between calls.
 */
package co.syvitro.opal.sdk.util.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.view.WindowManager

import co.syvitro.opal.sdk.Opal

@SuppressLint("NewApi")
internal object UiHelper {

    /**
     * Evaluated once, when the object is first initialised.
     */
    val API_16 = Build.VERSION.SDK_INT >= 16

    /**
     * The result is truncated toward zero. At density 1.5, 3 dp gives 4.5, which becomes 4 px.
     */
    fun dpToPx(res: Resources, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), res.displayMetrics
        ).toInt()
    }

    /**
     * Looks the name up in the host package. The platform returns 0 when no resource of that type
     * and name exists.
     */
    fun getResourceIdentifier(type: ResourceType, name: String): Int {
        return Opal.ctx!!.resources.getIdentifier(
            name, type.value, Opal.ctx!!.packageName
        )
    }

    val screenDensity: Float get() {
        return Opal.ctx!!.resources.displayMetrics.density
    }

    /**
     * Each read queries the default display again, so the value follows rotation. Width and height
     * come from the same Point filled by Display.getSize.
     */
    val screenHeight: Int get() {
        val screenSize = Point()
        (Opal.ctx!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getSize(screenSize)
        return screenSize.y
    }

    val screenWidth: Int get() {
        val screenSize = Point()
        (Opal.ctx!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getSize(screenSize)
        return screenSize.x
    }

    /**
     * Holds the resource-type strings passed to getIdentifier. THEME maps to "style", the
     * platform's type name for themes.
     */
    internal enum class ResourceType(val value: String) {
        ANIM("anim"),
        COLOR("color"),
        MENU("menu"),
        STRING("string"),
        LAYOUT("layout"),
        ID("id"),
        DRAWABLE("drawable"),
        THEME("style");
    }
}
