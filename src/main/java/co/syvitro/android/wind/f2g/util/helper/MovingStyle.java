/*
 * Parallax style that shifts a ParallaxImageView's canvas according to a scroll position. It
 * captures the view's start position, speed and layer on attach, then translates the canvas on
 * each transform along the layer's axis.
 */
package co.syvitro.android.wind.f2g.util.helper;

import android.graphics.Canvas;

import co.syvitro.android.wind.f2g.configuration.model.Layer;
import co.syvitro.android.wind.f2g.view.ParallaxImageView;

public class MovingStyle implements ParallaxImageView.ParallaxStyle {
    /**
     * Recomputed on every transform call; it is the largest shift, scaled by the position's share
     * of the canvas size.
     */
    public float max;
    public float originalX;
    public float originalY;
    public String axis;
    public Integer parallaxSpeed;
    public Layer layer;

    /**
     * Must run before transform, because transform reads layer and parallaxSpeed without null
     * checks on layer.
     */
    @Override
    public void onAttachedToImageView(ParallaxImageView imageView) {
        originalX = imageView.getX();
        originalY = imageView.getY();
        parallaxSpeed = imageView.getParallaxSpeed();
        layer = imageView.getLayer();
        if (layer.getAxis() != null) {
            axis = layer.getAxis();
        } else {
            axis = null;
        }
    }

    @Override
    public void onDetachedFromImageView(ParallaxImageView imageView) { }

    @Override
    public void transform(ParallaxImageView view, Canvas canvas, int x, int y) {
        // Without a speed, the range depends on the layer index, so a view with scale size 90 on
        // layer 0 gets 90 / 3 = 30. A speed of 0 disables movement, and otherwise the range is
        // scaleSize / speed / 2.
        if (parallaxSpeed == null) {
            max = view.getScaleSize() / (3 - layer.getIndex());
        } else if (parallaxSpeed == 0) {
            max = 0;
        } else {
            max = (view.getScaleSize() / parallaxSpeed / 2f);
        }
        // Both offsets are driven by the x position
        float translateX = originalX - x;
        float translateY = originalY - x;
        float distX = (max / canvas.getWidth()) * translateX;
        float distY = (max / canvas.getHeight()) * translateY;
        // A reversed layer moves opposite to the others.
        if (layer.isReverse()) {
            distX = -distX;
            distY = -distY;
        }

        // A null axis falls back to horizontal movement. An axis value other than the three named
        // here leaves the canvas untouched.
        if (axis == null || axis.equals("horizontal")) {
            canvas.translate(distX, 0);
        } else if (axis.equals("vertical")) {
            canvas.translate(0, distY);
        } else if (axis.equals("both")) {
            canvas.translate(distX, distY);
        }
    }
}
