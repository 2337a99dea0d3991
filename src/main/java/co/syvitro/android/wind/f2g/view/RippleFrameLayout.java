package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that shows a ripple over its content while a child (a dashboard tile) is pressed.
 */
public class RippleFrameLayout extends FrameLayout {

    public static final int RIPPLE_COLOR = 0x33FFFFFF;

    public RippleFrameLayout(Context context) {
        super(context);
        init();
    }

    public RippleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The pressed state comes from the children, which handle the taps.
        setAddStatesFromChildren(true);
        setForeground(new RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR), null, new ColorDrawable(Color.WHITE)));
    }
}
