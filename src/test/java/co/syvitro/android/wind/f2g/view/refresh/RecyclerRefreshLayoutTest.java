/*
 * Drives RecyclerRefreshLayout with synthetic touch gestures to check when a pull starts a
 * refresh. The layout is laid out at 1080 by 1200 with one full-size view added to it, and the
 * pull distance is read from the header's measured height. The test counts refresh listener calls
 * across drags: one shorter than that distance, longer ones, one during a running refresh and one
 * while the layout is disabled.
 */
package co.syvitro.android.wind.f2g.view.refresh;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerRefreshLayoutTest {

    private int refreshes;

    @Test
    public void releasingPastTheRefreshDistanceRefreshesOnce() {
        Context context = ApplicationProvider.getApplicationContext();
        RecyclerRefreshLayout layout = new RecyclerRefreshLayout(context);
        layout.addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setLoadingCallback(() -> { });
        layout.setOnRefreshListener(() -> refreshes++);
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1200);
        // The header (the layout's first child) is as tall as the distance to pull.
        float distance = layout.getChildAt(0).getMeasuredHeight();
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        drag(layout, distance / 2);
        assertEquals(0, refreshes);

        // Adding the touch slop keeps the pull past the refresh distance even if the layout
        // discounts the movement made before it recognises a drag.
        drag(layout, distance + touchSlop);
        assertEquals(1, refreshes);

        // No new refresh starts while one runs, nor while the layout is disabled.
        drag(layout, distance + touchSlop);
        assertEquals(1, refreshes);
        // This ends the refresh the previous drag started, so the next drag tests only the
        // disabled state.
        layout.setRefreshing(false);
        layout.setEnabled(false);
        drag(layout, distance + touchSlop);
        assertEquals(1, refreshes);
        layout.setEnabled(true);
        drag(layout, distance + touchSlop);
        assertEquals(2, refreshes);
    }

    /**
     * Sends one gesture at x=500, 10 ms apart: down at y=10, a move halfway, a move to the full
     * distance, then up. For a distance of 300 the moves reach y=160 and y=310.
     */
    private static void drag(View view, float distance) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 500, 10 + distance / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 500, 10 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 500, 10 + distance, 0));
    }
}
