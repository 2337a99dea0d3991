/*
 * A Picasso transformation that tints an image by drawing it onto a new bitmap of the same size
 * through an SRC_IN colour filter.
 */
package co.syvitro.android.wind.common.picasso

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import com.squareup.picasso.Transformation

/**
 * Paints every opaque pixel of the image in one colour, keeping its alpha (an icon tint).
 */
class ColorFilterTransformation(private val color: Int) : Transformation {

    override fun key(): String {
        // The colour is part of the key, so Picasso caches each tint apart.
        return "color_filter($color)"
    }

    override fun transform(source: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        // Picasso expects a transformation that returns a new bitmap to recycle the source itself.
        source.recycle()
        return result
    }
}
