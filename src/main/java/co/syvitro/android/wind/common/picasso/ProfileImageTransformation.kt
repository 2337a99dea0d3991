/*
 * Picasso transformation that crops a bitmap to a circle and draws a stroked border ring around
 * it. The output square's side is the source's shorter side plus twice borderRadius. A filled
 * circle is painted first, and the image is drawn through an SRC_IN mask so only pixels inside
 * that circle remain. If the source is already recycled, defaultImageRes is decoded and drawn
 * instead. The source and any decoded image are recycled before the circle is returned.
 */
package co.syvitro.android.wind.common.picasso

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import com.squareup.picasso.Transformation

class ProfileImageTransformation(
    private val context: Context,
    var borderColor: Int = Color.WHITE,
    var borderRadius: Float = 3f,
    val defaultImageRes: Int
) : Transformation {

    /**
     * Picasso uses this key to tell transformations apart in its cache. It includes the
     * border colour and width.
     */
    override fun key(): String {
        return "circle-$borderColor-$borderRadius"
    }

    lateinit var bm: Bitmap

    override fun transform(source: Bitmap): Bitmap {
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG or android.graphics.Paint.FILTER_BITMAP_FLAG)
        // For example, a 200x300 source with borderRadius 3 gives size 206 and radius 103. The
        // source is then drawn at (3, -47), which centres it and trims the longer side.
        val size = (Math.min(source.width, source.height) + (borderRadius * 2)).toFloat()
        val radius = size / 2f
        val circle =
            Bitmap.createBitmap(size.toInt(), size.toInt(), source.config ?: Bitmap.Config.ARGB_8888)
        val paintBorderLine =
            Paint().apply {
                color = borderColor
                strokeWidth = borderRadius
                isAntiAlias = true
                style = Paint.Style.STROKE
            }
        val canvas = Canvas(circle)
        canvas.drawCircle(radius, radius, radius, paint)
        // SRC_IN keeps later drawing only where the circle was already painted, giving the round
        // crop.
        paint.xfermode = XFERMODE
        if (source.isRecycled) {
            bm = BitmapFactory.decodeResource(context.resources, defaultImageRes)
            canvas.drawBitmap(bm, radius - source.width / 2f, radius - source.height / 2f, paint)
        } else {
            canvas.drawBitmap(source, radius - source.width / 2f, radius - source.height / 2f, paint)
        }
        // The stroke is centred half its width inside the edge, so the whole ring stays within the
        // bitmap.
        canvas.drawCircle(radius, radius, radius - (borderRadius / 2), paintBorderLine)
        if (!source.isRecycled) {
            source.recycle()
        }
        if (::bm.isInitialized) {
            if (!bm.isRecycled) {
                bm.recycle()
            }
        }
        return circle
    }

    companion object {
        private val XFERMODE = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
