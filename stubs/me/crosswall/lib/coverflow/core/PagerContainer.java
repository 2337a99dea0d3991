// Stand-in for Android-Coverflow's me.crosswall.lib.coverflow.core.PagerContainer (not served).
// Holds a ViewPager (its first child, from the layout) narrower than itself, lets the
// neighbouring pages show beside it (no clipping), and passes touches on those sides to the
// pager so they scroll it too.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout {

    private ViewPager pager;

    public PagerContainer(Context context) {
        super(context);
        setClipChildren(false);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pager = (ViewPager) getChildAt(0);
        pager.setClipChildren(false);
    }

    public ViewPager getViewPager() {
        return pager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pager == null) return super.onTouchEvent(event);
        MotionEvent shifted = MotionEvent.obtain(event);
        shifted.offsetLocation(-pager.getLeft(), -pager.getTop());
        boolean handled = pager.dispatchTouchEvent(shifted);
        shifted.recycle();
        return handled;
    }
}
