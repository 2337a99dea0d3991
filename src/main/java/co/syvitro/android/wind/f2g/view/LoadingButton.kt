/*
 * Replaces a material button's text with a running animated loading icon and back. startLoading
 * saves the title, clears the text, starts the icon and disables the button; stopLoading restores
 * the title and enabled state. Both post their work to the view's queue, so they run in call
 * order.
 */
package co.syvitro.android.wind.f2g.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import co.syvitro.android.wind.f2g.R

import com.google.android.material.button.MaterialButton

class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Define loading drawable with loading animation which will replace button Icon
     */
    private val loadingDrawable: AnimatedVectorDrawableCompat? = AnimatedVectorDrawableCompat.create(context, R.drawable.loading_anim)

    /**
     * Whether the loading animation is running
     */
    var loading = false

    /**
     * Button title which is restored on stop animation
     */
    private var title: String? = null

    fun startLoading() {
        post {
            // Saved only on the first start, since a second start would store the already cleared
            // text as the title.
            if (!loading) title = this.text?.toString()
            text = null
            iconGravity = ICON_GRAVITY_TEXT_START
            icon = loadingDrawable
            (loadingDrawable as Animatable).start()
            isEnabled = false
            loading = true
        }
    }

    fun stopLoading() {
        post {
            this.text = if (this.text.isNullOrBlank()) title else this.text

            icon = null
            (loadingDrawable as Animatable).stop()
            // Re-enables only a button that was loading; otherwise its current enabled state
            // stays.
            this.isEnabled = this.loading || this.isEnabled
            loading = false
        }
    }
}
