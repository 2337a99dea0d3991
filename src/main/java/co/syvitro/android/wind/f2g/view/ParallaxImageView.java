/*
 * An image view that draws larger than its laid-out size and shifts its drawing to give a parallax
 * effect while ancestors scroll. onMeasure enlarges both dimensions by a scale size derived from
 * screen density and the view's share of screen width. onDraw shifts the canvas back by half that
 * amount. While attached, every scroll change in the view tree causes a redraw. An optional
 * ParallaxStyle receives the window position and can transform the canvas first. The Layer must be
 * set before the first measure pass.
 */
package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import co.syvitro.android.wind.f2g.configuration.model.Layer;

public class ParallaxImageView extends AppCompatImageView implements ViewTreeObserver.OnScrollChangedListener {
    public static final int PARALLAX_SPEED_NO = 0;
    public static final int PARALLAX_SPEED_FAST = 1;
    public static final int PARALLAX_SPEED_NORMAL = 2;
    public static final int PARALLAX_SPEED_SLOW = 3;

    /**
     * a array length 2, it is the view's location{x,y} on the window
     */
    public int[] viewLocation = new int[2];
    /**
     * this image offset
     */
    public float scaleSize;
    /**
     * enable or disable parallax scroll
     */
    public boolean enableScrollParallax = true;
    /**
     * Supplies the parallax speed; calculateScaleSize dereferences it, so it must be non-null
     * before measuring.
     */
    public Layer layer;
    /**
     * parallax image drawable styles
     */
    public ParallaxStyle parallaxStyles;

    public ParallaxImageView(Context context) {
        this(context, null);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * calculate this ImageView offset size by ImageView's size
     *
     * @return the offset size, unit px;
     */
    public float calculateScaleSize() {
        layer.getIndex();
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;

        int screenDensity = getContext().getResources().getDisplayMetrics().densityDpi;//屏幕密度
        // Example: at 480 dpi the level density is 160; a view 540 px wide on a 1080 px screen
        // gets 160 * 540 / 1080 = 80 px, truncated to an int.
        int levelDensity = screenDensity / 3; //分层密度
        int densityScaleSize = (int) (levelDensity * (float) getMeasuredWidth() / widthPixels);
        return densityScaleSize;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        scaleSize = calculateScaleSize();
        // The scale size is added to both sides, so 540x300 becomes 620x380 with an 80 px scale
        // size.
        setMeasuredDimension((int) (getMeasuredWidth() + scaleSize), (int) (getMeasuredHeight() + scaleSize));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With parallax off or no drawable, the image draws without the half-offset shift,
        // although measuring still added the margin.
        if (!enableScrollParallax || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        //parallax style
        if (parallaxStyles != null) {
            // Window coordinates change whenever any ancestor scrolls, which gives the style a
            // position to base its transform on.
            getLocationInWindow(viewLocation);
            parallaxStyles.transform(this, canvas, viewLocation[0], viewLocation[1]);
        }
        // Shifting by half the scale size on both axes centres the image in the enlarged bounds;
        // this shift is applied on top of the style's transform.
        canvas.translate(-scaleSize / 2, -scaleSize / 2);
        super.onDraw(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so the tree observer only calls back while this
        // view is in a window.
        getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollChanged() {
        if (enableScrollParallax) {
            // A scroll only schedules a redraw; the parallax position is read in onDraw.
            invalidate();
        }
    }

    /**
     * set a parallax image style
     *
     * @param style the style to apply
     */
    public void setParallaxStyles(ParallaxStyle style) {
        // The old style is detached before the new one is attached; the new style must not be
        // null, since it is called right away.
        if (this.parallaxStyles != null) {
            this.parallaxStyles.onDetachedFromImageView(this);
        }
        this.parallaxStyles = style;
        parallaxStyles.onAttachedToImageView(this);
    }

    /**
     * enable or disable parallax scroll
     *
     * @param enable true-enable,false-disable,default is true
     */
    public void setEnableScrollParallax(boolean enable) {
        this.enableScrollParallax = enable;
    }

    public float getScaleSize() {
        return scaleSize;
    }

    public void setScaleSize(float scaleSize) {
        this.scaleSize = scaleSize;
    }

    /**
     * 获取移动速度
     */
    public Integer getParallaxSpeed() {
        // Clamps the layer's speed. Null stays null and 0 stays 0, matching PARALLAX_SPEED_NO.
        // Values above 3 become 3 and negatives become 1, so 5 gives 3 and -2 gives 1.
        Integer speed = layer.getParallaxSpeed();
        if (speed == null) return null;
        if (speed == 0) {
            return 0;
        } else if (speed > 3) {
            return 3;
        } else if (speed < 1) {
            return 1;
        }
        return speed;
    }

    public Layer getLayer() {
        return layer;
    }

    public void setLayer(Layer layer) {
        this.layer = layer;
    }

    /**
     * Parallax Style for ParallaxImageView, implement this interface
     * and set it to a ParallaxImageView
     */
    public interface ParallaxStyle {

        void transform(ParallaxImageView imageView, Canvas canvas, int offsetX, int offsetY);

        void onAttachedToImageView(ParallaxImageView imageView);

        void onDetachedFromImageView(ParallaxImageView imageView);
    }
}
