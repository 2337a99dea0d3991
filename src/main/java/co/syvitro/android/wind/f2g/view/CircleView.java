/*
 * Clips the view, background included, to an oval filling its bounds, through an outline provider
 * that all three constructors install the same way.
 */
package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A view whose background shows as a circle (an oval in a non-square view).
 */
public class CircleView extends View {

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read each time the outline is rebuilt, so the oval follows changes
                // in the view's size.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without clipping, the outline would only shape the shadow and the content would stay
        // rectangular.
        setClipToOutline(true);
    }
}
